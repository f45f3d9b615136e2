/*
 * Checks the "more" screen: device and contact details, the member label that follows the
 * signed-in user, and the entries that start other screens. A first click on the member entry
 * signs the device in, a long press signs it out, and a stored token the server rejects clears the
 * user.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.provider.Settings;

import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.record.RecordManager;
import app.storage2.PrefsUtil;
import app.util.ScreenUtil;
import app.util.TextUtil;
import app.util.UserSession;
import testsupport.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Explicit intents are compared by class name and implicit ones, such as system settings, by
     * action, so one helper serves both kinds.
     */
    private static String next(MoreActivity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Test
    public void showsTheDeviceContactsAndUserAndOpensTheEntries() {
        // The contact and picture settings, and the sign-in, are done before the screen is built,
        // so its setup shows them.
        PrefsUtil.put("adm_group", "123456");
        PrefsUtil.put("picture_service_url", "https://service.example.com/tvbox");
        api.signIn();
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(ScreenUtil.getString(R.string.more_brand, Build.BRAND), activity.binding.brand.getText().toString());
        assertEquals(ScreenUtil.getString(R.string.more_markCode, TextUtil.getMarkCode()), activity.binding.deviceId.getText().toString());
        assertEquals("123456", activity.binding.about.qqGroup.getText().toString());
        assertNotNull(activity.binding.about.aboutPic.getDrawable());
        assertEquals("会员中心", activity.binding.tvUserVip.getText().toString());

        activity.binding.setting.performClick();
        assertEquals(SettingActivity.class.getName(), next(activity));
        activity.binding.sysSettings.performClick();
        assertEquals(Settings.ACTION_SETTINGS, next(activity));
        activity.binding.essential.performClick();
        assertEquals(VipActivity.class.getName(), next(activity));
        activity.binding.update.performClick();
        // The update entry works in the background. The test waits until the record manager holds
        // a binding.
        ApiServerRule.await(() -> RecordManager.Holder.INSTANCE.binding != null);

        // A long press on the member entry signs out, which shows a toast and resets the label.
        activity.binding.essential.performLongClick();
        ApiServerRule.await(() -> !UserSession.isLoggedIn());
        assertEquals("您已退出登录~", ShadowToast.getTextOfLatestToast());
        assertEquals("您未登录", activity.binding.tvUserVip.getText().toString());
    }

    @Test
    public void theLoginEntrySignsTheDeviceInByItsMarkCode() {
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("您未登录", activity.binding.tvUserVip.getText().toString());
        // Signed out, the member entry signs in instead of opening VIP. A dialog shows while it
        // runs and closes once a token is stored, and the screen stays open.
        activity.binding.essential.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ApiServerRule.await(() -> "会员中心".contentEquals(activity.binding.tvUserVip.getText()));
        assertFalse(PrefsUtil.get("user_token", "").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void userInfoWithABadTokenClearsTheUser() {
        api.signIn();
        // The real token is replaced after sign-in, so the user-info request made at setup fails
        // and the session is cleared.
        PrefsUtil.put("user_token", "unknown-token");
        Robolectric.buildActivity(MoreActivity.class).setup();
        ApiServerRule.await(() -> !UserSession.isLoggedIn());
    }
}
