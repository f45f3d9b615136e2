package androidx.activity;

import com.zennovio.android.tv.App;

import app.dispatch.TaskRunnable;
import app.site.SiteConfigLoader;
import app.ui.handler.HomeLoadTask;

/**
 * Runnables of the home screen's loading. Kind 29 loads the site config again with the same
 * callback after the server sent data that did not validate. Kind 25 is posted for a player
 * manager whose connection monitor became ready (DismissTask kind 10, which nothing creates) and
 * has nothing to do.
 */
public final class j_2 implements Runnable {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 29:
                HomeLoadTask callback = (HomeLoadTask) target;
                App.runInBackground(new TaskRunnable(SiteConfigLoader.InstanceHolder.INSTANCE, callback, 17));
                break;
            default:
                break;
        }
    }
}
