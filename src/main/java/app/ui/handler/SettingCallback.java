/*
 * Reloads the settings screen once a task finishes. On failure, it first shows the error text as a
 * toast.
 */
package app.ui.handler;

import app.util.ToastUtil;
import app.tv.callback.TaskCallback;
import com.zennovio.android.tv.ui.activity.SettingActivity;

public final class SettingCallback extends TaskCallback {
    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess() {
        SettingActivity.reload(activity);
    }

    @Override
    public void onError(String info) {
        ToastUtil.show(info);
        SettingActivity.reload(activity);
    }
}
