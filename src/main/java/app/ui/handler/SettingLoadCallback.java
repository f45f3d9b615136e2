package app.ui.handler;

import com.zennovio.android.tv.ui.activity.SettingActivity;

import app.util.ToastUtil;

/**
 * Closes the progress of a wallpaper refresh; a failure is shown.
 */
public final class SettingLoadCallback extends com.bumptech.glide.e_2 {
    public final SettingActivity activity;

    public SettingLoadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void A() {
        ToastUtil.dismiss();
    }

    @Override
    public void o(String message) {
        ToastUtil.dismiss();
        ToastUtil.show(message);
    }
}
