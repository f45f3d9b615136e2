package app.ui.handler;

import com.zennovio.android.tv.ui.activity.SettingActivity;

/**
 * Rebuilds the settings screen without dismissing any toast on screen.
 */
public final class SettingPageRefreshTask extends com.bumptech.glide.e_2 {
    public final SettingActivity settingActivity;

    public SettingPageRefreshTask(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void A() {
        SettingActivity activity = this.settingActivity;
        activity.initSettings();
    }
}
