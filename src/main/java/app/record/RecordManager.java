package app.record;

import android.app.Activity;

import com.zennovio.android.tv.App;

import app.dialog.UpdateDialog;
import app.dispatch.TaskRunnable;
import settings.PlayerSettings;

/**
 * The app-update check. start asks api/update/index in the background (TaskRunnable kind 16); a
 * newer version is offered in an UpdateDialog (ArgumentRunnable kind 4), whose buttons download
 * it (MultiActionClickListener kind 4) or put it off (ClickHandler kind 9).
 */
public final class RecordManager {

    public static final class Holder {
        public static final RecordManager INSTANCE = new RecordManager();
    }

    public String downloadUrl;
    public String description;
    /**
     * 1 while the new version downloads.
     */
    public int state;
    /**
     * The dialog on screen, or null.
     */
    public UpdateDialog binding;
    public boolean force;

    /**
     * Makes the next start a check the user asked for, which runs even after "later" turned the
     * "update" setting off.
     */
    public void reset() {
        force = true;
    }

    public void start(Activity activity) {
        boolean asked = force;
        force = false;
        if (state == 1 || !asked && !PlayerSettings.getPrefs().getBoolean("update", true)) {
            return;
        }
        App.runInBackground(new TaskRunnable(this, activity, 16));
    }

    /**
     * Closes the dialog.
     */
    public void next() {
        if (binding != null) {
            binding.dialog.dismiss();
            binding = null;
        }
    }
}
