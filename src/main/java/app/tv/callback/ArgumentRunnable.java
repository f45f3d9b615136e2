package app.tv.callback;

import android.app.Activity;

import app.dialog.UpdateDialog;
import app.record.RecordManager;

/**
 * A Runnable with a target and two arguments; kind picks the job. Kind 4 (target RecordManager,
 * arguments the Activity and the UpdateResponse) offers the new version found by the update check.
 */
public final class ArgumentRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;

    public ArgumentRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                RecordManager manager = (RecordManager) target;
                Activity activity = (Activity) first;
                // An activity that is closing cannot show a dialog.
                if (activity.isFinishing()) {
                    return;
                }
                manager.next();
                manager.binding = new UpdateDialog(activity, manager);
                manager.binding.dialog.show();
                break;
            }
        }
    }
}
