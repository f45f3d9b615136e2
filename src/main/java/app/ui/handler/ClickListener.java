/*
 * Handles a click on one player-settings row, chosen by the kind given at construction. It writes
 * the new value to PlayerSettings and updates the row text on the activity, or opens a dialog that
 * hands the chosen value back to the activity.
 */
package app.ui.handler;

import android.view.View;

import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;

import app.dialog.SingleInputDialog;
import app.dialog.SliderDialog;
import settings.PlayerSettings;
import settings.Setting;

/**
 * Rows of the player settings: 0 edits the user agent, 1 cycles the flag option, 2 toggles
 * tunneling, 3 picks the subtitle size.
 */
public final class ClickListener implements View.OnClickListener {
    public final SettingPlayerActivity activity;
    public final int kind;

    public ClickListener(SettingPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                new SingleInputDialog(activity, Setting.getUa(), activity::setUserAgent).dialog.show();
                break;
            case 1:
                // The next option wraps to the first: with 3 options and flag 2, (2 + 1) % 3 gives
                // 0.
                int flag = (Setting.getFlag() + 1) % activity.flagOptions.length;
                PlayerSettings.put("flag", flag);
                activity.binding.flagText.setText(activity.flagOptions[flag]);
                break;
            case 2:
                PlayerSettings.put("tunnel", !Setting.isTunnel());
                // isTunnel is read again after the write, so the label shows the stored value.
                activity.binding.tunnelText.setText(Setting.isTunnel() ? R.string.setting_on : R.string.setting_off);
                break;
            // Also taken for any kind other than 0 to 2.
            default:
                new SliderDialog(activity, Setting.getSubtitle(), activity::setSubtitleSize).dialog.show();
                break;
        }
    }
}
