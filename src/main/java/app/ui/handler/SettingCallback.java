package app.ui.handler;

import app.util.ToastUtil;
import com.bumptech.glide.e_2;
import com.zennovio.android.tv.ui.activity.SettingActivity;

/**
 * Reloads the settings screen when the task finishes. On the info path the message is shown first.
 */
public final class SettingCallback extends e_2 {
    public final SettingActivity activity;

    public SettingCallback(SettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void A() {
        SettingActivity.reload(activity);
    }

    @Override
    public void o(String info) {
        ToastUtil.show(info);
        SettingActivity.reload(activity);
    }
}
