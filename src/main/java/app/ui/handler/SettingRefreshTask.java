package app.ui.handler;

import com.zennovio.android.tv.ui.activity.SettingActivity;
import app.util.ToastUtil;

/**
 * Dismisses any toast on screen before rebuilding the settings screen.
 */
public final class SettingRefreshTask extends com.bumptech.glide.e_2 {
    public final SettingActivity settingActivity;

    public SettingRefreshTask(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void A() {
        ToastUtil.dismiss();
        SettingActivity activity = this.settingActivity;
        activity.initSettings();
    }
}
