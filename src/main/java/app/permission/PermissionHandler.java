package app.permission;

import com.permissionx.guolindev.callback.RequestCallback;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.HomeActivity;

import java.util.List;

import app.site.ConfigActionTask;
import app.ui.handler.HomeRefreshTask;

/**
 * Permission results. Kind 12 (home screen, storage): once granted, the backup is restored and the
 * home screen then loads the restored config.
 */
public final class PermissionHandler implements RequestCallback {
    public final Object target;
    public final int kind;

    public PermissionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            App.runInBackground(new ConfigActionTask(new HomeRefreshTask((HomeActivity) target), 8));
        }
    }
}
