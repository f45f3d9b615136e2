/*
 * Calls initSettings on the stored setting activity when the awaited task succeeds; onError is not
 * overridden here.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.SettingActivity;
import app.tv.callback.TaskCallback;

public final class SettingPageRefreshTask extends TaskCallback {
    public final SettingActivity settingActivity;

    public SettingPageRefreshTask(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onSuccess() {
        SettingActivity activity = this.settingActivity;
        activity.initSettings();
    }
}
