/*
 * Starts LiveActivity from the stored home activity when the awaited task reports success; onError
 * is not overridden here.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import app.tv.callback.TaskCallback;

public final class LiveOpenTask extends TaskCallback {
    public final HomeActivity homeActivity;

    public LiveOpenTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onSuccess() {
        HomeActivity activity = this.homeActivity;
        LiveActivity.start(activity);
    }
}
