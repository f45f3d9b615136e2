/*
 * Checks the player settings screen: row clicks cycle or toggle values, a long press opens the
 * system caption settings, and dialogs set text and slider values. open() stores the player number
 * under player before building the activity, because the visible rows depend on it: player 0 hides
 * the HTTP row and player 2 shows the tunnel row.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.slider.Slider;
import com.ytmh.phone.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import settings.PlayerSettings;
import settings.Setting;

@RunWith(RobolectricTestRunner.class)
public class SettingPlayerActivityTest {

    private static SettingPlayerActivity open(int player) {
        // The player is written before setup(), so the screen is built for that player.
        PlayerSettings.put("player", player);
        return Robolectric.buildActivity(SettingPlayerActivity.class).setup().get();
    }

    @Test
    public void rowsCycleAndToggleTheirSettings() {
        assertEquals(View.GONE, open(0).binding.httpLayout.getVisibility());
        PlayerSettings.put("exo_buffer", 20);
        SettingPlayerActivity activity = open(2);
        assertEquals(View.VISIBLE, activity.binding.tunnelLayout.getVisibility());
        // exo_buffer is stored as 20 but the label reads 15, so a stored 20 is shown as 15.
        assertEquals("15", activity.binding.bufferText.getText().toString());
        activity.binding.flagLayout.performClick();
        assertEquals(1, Setting.getFlag());
        assertEquals("隐藏", activity.binding.flagText.getText().toString());
        activity.binding.tunnelLayout.performClick();
        assertTrue(Setting.isTunnel());
        assertEquals("开启", activity.binding.tunnelText.getText().toString());
        // The HTTP row cycles: one click shows OkHttp, and a second click brings getExoHttp back
        // to 0.
        activity.binding.httpLayout.performClick();
        assertEquals("OkHttp", activity.binding.httpText.getText().toString());
        activity.binding.httpLayout.performClick();
        assertEquals(0, Setting.getExoHttp());
        activity.binding.captionLayout.performClick();
        assertTrue(Setting.isCaption());
        activity.binding.captionLayout.performLongClick();
        // A long press on captions starts the system captioning settings, identified by its intent
        // action.
        assertEquals("android.settings.CAPTIONING_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void dialogsSetTheUserAgentSubtitleSizeAndBuffer() {
        SettingPlayerActivity activity = open(2);
        activity.binding.uaLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText("TV/1.0");
        dialog.findViewById(R.id.positive).performClick();
        assertEquals("TV/1.0", Setting.getUa());
        assertEquals("TV/1.0", activity.binding.uaText.getText().toString());

        activity.binding.subtitleLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((Slider) dialog.findViewById(R.id.slider)).setValue(24);
        dialog.findViewById(R.id.positive).performClick();
        // The slider value 24 is saved as the subtitle size and shown on the row once positive is
        // clicked.
        assertEquals(24, Setting.getSubtitle());
        assertEquals("24", activity.binding.subtitleText.getText().toString());

        activity.binding.bufferLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        Slider slider = dialog.findViewById(R.id.slider);
        // The buffer dialog opens at 1 and saves each slider change straight away, with no confirm
        // button. Setting 8 is read back at once from both the stored value and the label.
        assertEquals(1f, slider.getValue(), 0f);
        slider.setValue(8);
        assertEquals(8, PlayerSettings.get("exo_buffer", 0));
        assertEquals("8", activity.binding.bufferText.getText().toString());
        // Releasing the D-pad centre key on the slider closes the dialog.
        slider.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(dialog.isShowing());
    }
}
