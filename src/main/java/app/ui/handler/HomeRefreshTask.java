/*
 * Passes the home activity to HomeActivity.onConfigReady when the awaited task succeeds; onError
 * is not overridden here.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.HomeActivity;
import app.tv.callback.TaskCallback;

public final class HomeRefreshTask extends TaskCallback {
    public final HomeActivity homeActivity;

    public HomeRefreshTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onSuccess() {
        HomeActivity.onConfigReady(this.homeActivity);
    }
}
