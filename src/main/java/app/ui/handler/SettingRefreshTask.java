/*
 * When the awaited task succeeds, dismisses the current toast and then reruns initSettings on the
 * setting activity; onError is not overridden here.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.SettingActivity;
import app.util.ToastUtil;
import app.tv.callback.TaskCallback;

public final class SettingRefreshTask extends TaskCallback {
    public final SettingActivity settingActivity;

    public SettingRefreshTask(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.dismiss();
        SettingActivity activity = this.settingActivity;
        activity.initSettings();
    }
}
