/*
 * Navigation from the More screen: kind 0 opens the app's own SettingActivity by explicit intent,
 * and every other kind launches the system settings screen through the Settings.ACTION_SETTINGS
 * action, which the platform resolves.
 */
package app.ui.handler;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.SettingActivity;

public final class MoreNavListener implements View.OnClickListener {
    public final MoreActivity activity;
    /**
     * Only 0 is told apart; any non-zero value takes the system settings branch.
     */
    public final int kind;

    public MoreNavListener(MoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                MoreActivity moreActivity = activity;
                // 打开应用设置页面
                Intent intent = new Intent(moreActivity, SettingActivity.class);
                moreActivity.startActivity(intent);
            }
            default -> {
                final MoreActivity moreActivity = activity;
                // 打开系统设置
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                moreActivity.startActivity(intent);
            }
        }
    }
}
