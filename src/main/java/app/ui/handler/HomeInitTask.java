/*
 * Receives the outcome of the background home initialization queued by HomeLoadTask and settles
 * the home screen either way. Success hides the progress view, handles the launch intent, loads
 * content and sets up buttons; both paths end in HomeActivity.finishLoading.
 */
package app.ui.handler;

import android.text.TextUtils;

import com.permissionx.guolindev.PermissionMediator;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import app.config.HomeResult;
import app.permission.PermissionHandler;
import app.util.ToastUtil;
import app.tv.callback.TaskCallback;

public final class HomeInitTask extends TaskCallback {
    public final HomeActivity homeActivity;

    public HomeInitTask(HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onSuccess() {
        HomeActivity activity = this.homeActivity;
        activity.binding.progress.hide();

        activity.handleIntent(activity.getIntent());

        activity.loadContent(false);

        activity.setupButtons();

        HomeActivity.finishLoading(this.homeActivity);
    }

    @Override
    public void onError(String message) {
        // With an empty message and an existing backup flag file, storage permission is requested
        // and the progress view is left showing; otherwise it is just hidden.
        if (TextUtils.isEmpty(message) && AppDatabase.getBackupFlag().exists()) {
            // Asks for storage access so the backup can be used
            HomeActivity activity = this.homeActivity;
            new PermissionMediator(activity)
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new PermissionHandler(activity, 12));
        } else {
            this.homeActivity.binding.progress.hide();
        }

        // On every error the home result is reset to an empty HomeResult before the toast and the
        // final loading step.
        this.homeActivity.homeResult = new HomeResult();

        ToastUtil.show(message);

        HomeActivity.finishLoading(this.homeActivity);
    }
}
