/*
 * Tests the VIP purchase screen against the rule's server. config() stores the pay settings the
 * screen reads, and open() builds the screen and waits for both plans. clickPlan lays out the plan
 * list so its rows exist, and payWechat picks the month plan and then WeChat. settle() waits until
 * the shared HTTP client has no calls running. The tests cover the plan list and user panel,
 * checkout with its QR and polling, an expired QR, key and back handling, a refused upgrade,
 * logout and login, and two links.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ytmh.phone.tv.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import apiserver.ApiServer;
import app.storage2.PrefsUtil;
import app.util.UserSession;
import network.HttpClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import testsupport.ApiServerRule;

/**
 * The VIP page against the stand-in server, which leaves every purchase unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Before
    public void config() {
        // What the init config (SiteConfigLoader) stores.
        PrefsUtil.put("pay_type_list", "wechat,alipay");
        // Generator 1 is used by the checkout tests; keysAndBack switches to 2, where the WebView
        // is shown.
        PrefsUtil.put("pay_qr_code_generator", "1");
        PrefsUtil.put("operate_login_mode", "4");
        PrefsUtil.put("picture_customer_service", api.base() + "uploads/tvbox/customer_service.png");
    }

    private VipActivity open() {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Both plans must have arrived from the server before a test clicks rows.
        ApiServerRule.await(() -> activity.shopAdapter.getItemCount() == 2);
        return activity;
    }

    private static void clickPlan(VipActivity activity, int position) {
        RecyclerView list = activity.binding.shopList;
        // The list is measured and laid out at 800×600 by hand so view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static VipActivity payWechat(VipActivity activity) {
        clickPlan(activity, 0);
        // Plan 0 is the month plan at 30.0, and pay_wechat picks WeChat in the pay dialog that the
        // plan click opened.
        activity.payDialog.findViewById(R.id.pay_wechat).performClick();
        return activity;
    }

    private static void settle() {
        // Waits until HttpClient's OkHttp dispatcher has no calls running, so a request's result
        // has arrived before the looper is idled.
        ApiServerRule.await(() -> HttpClient.Holder.INSTANCE.client.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void plansUserAndServiceQr() {
        api.signIn();
        VipActivity activity = open();
        assertEquals("月卡会员", activity.shopAdapter.getItem(0).name);
        assertEquals("年卡会员", activity.shopAdapter.getItem(1).name);
        assertEquals(View.GONE, activity.binding.shopNullText.getVisibility());
        // After signIn, the user panel loads separately from the plans and is awaited. It shows
        // 电视用户 with balance 0.00, and the service QR comes from picture_customer_service.
        ApiServerRule.await(() -> "电视用户".equals(activity.binding.userNameText.getText().toString()));
        assertTrue(activity.binding.userTimeText.getText().toString().contains("余额:0.00"));
        assertNotNull(activity.binding.vipQrcodeImg.getDrawable());
    }

    @Test
    public void checkoutShowsQrAndPollStaysUnpaid() throws Exception {
        api.signIn();
        VipActivity activity = open();
        ShadowWebView web = shadowOf(activity.binding.webView);
        // The WebView is told its page loaded before paying. The submit URL it then loads carries
        // the amount, the pay type and the plan name.
        web.performSuccessfulPageLoadClientCallbacks();
        payWechat(activity);
        shadowOf(Looper.getMainLooper()).idle();
        String url = web.getLastLoadedUrl();
        assertTrue(url, url.contains("index/Recharge/submit?money=30.0&paytype=wechat&memo=月卡会员"));
        // The WebView engine's part: fetch the page and hand its HTML to the script callback.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url)
                .header("token", web.getLastAdditionalHttpHeaders().get("token")).build()).execute().body().string();
        // The checkout HTML reaches the page as a JSON string, giving the 请支付30.00元 price and a
        // visible QR image.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(html));
        assertEquals("请支付30.00元", activity.binding.reallyPriceText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.vipQrcodeImg.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of looper time the poll logs 等待支付. The QR stays valid, no 支付完成 toast
        // appears, and the user's group price stays 0.00.
        ApiServerRule.await(() -> ShadowLog.getLogsForTag("VipActivity").stream().anyMatch(l -> l.msg.contains("等待支付")));
        assertEquals(View.GONE, activity.binding.qrCodeFailure.getVisibility());
        assertFalse("支付完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", UserSession.getUser().getInfo().getGroup().getPrice());
    }

    @Test
    public void pollWithoutOpenCheckoutShowsExpiredQr() {
        api.signIn();
        VipActivity activity = payWechat(open());
        // With no checkout page loaded in the WebView, the poll marks the QR as failed and shows
        // 二维码已过期.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ApiServerRule.await(() -> activity.binding.qrCodeFailure.getVisibility() == View.VISIBLE);
        assertEquals("二维码已过期", activity.binding.paymentTipText.getText().toString());
    }

    @Test
    public void keysAndBack() {
        PrefsUtil.put("pay_qr_code_generator", "2");
        api.signIn();
        VipActivity activity = payWechat(open());
        assertEquals(View.VISIBLE, activity.binding.webView.getVisibility());
        // D-pad down resets the price text to 请选择套餐.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("请选择套餐", activity.binding.reallyPriceText.getText().toString());
        // The first back only hides the WebView; the second one finishes the screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.binding.webView.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upgradeIsRefused() throws Exception {
        // A user whose group costs more than the month plan upgrades instead of paying.
        JsonObject data = JsonParser.parseString(Files.readString(ApiServer.DATA.toPath())).getAsJsonObject();
        // Raising the first group's price to 198 puts the signed-in user above the 30.0 month
        // plan.
        data.getAsJsonArray("groups").get(0).getAsJsonObject().addProperty("price", 198);
        File file = File.createTempFile("api-data", ".json");
        Files.writeString(file.toPath(), data.toString());
        // The server restarts on the edited copy, and admin_url is updated so the app uses the new
        // address.
        api.server.stop();
        api.server = ApiServer.start(file);
        PrefsUtil.put("admin_url", api.base());
        api.signIn();
        VipActivity activity = open();
        clickPlan(activity, 0);
        settle();
        shadowOf(Looper.getMainLooper()).idle();
        // After settle() and idling, no pay dialog exists, no 升级成功~ toast appears, and the group
        // still costs 198.00.
        assertNull(activity.payDialog);
        assertFalse("升级成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("198.00", UserSession.getUser().getInfo().getGroup().getPrice());
    }

    @Test
    public void longPressLogsOutAndPanelLogsIn() {
        api.signIn();
        VipActivity activity = open();
        ApiServerRule.await(() -> "电视用户".equals(activity.binding.userNameText.getText().toString()));
        // A long press on the user panel logs out with toast 您已退出登录~; a plain click then logs in
        // again, which is awaited through UserSession.
        activity.binding.vipUserLayout.performLongClick();
        ApiServerRule.await(() -> !UserSession.isLoggedIn());
        assertEquals("您已退出登录~", ShadowToast.getTextOfLatestToast());
        activity.binding.vipUserLayout.performClick();
        ApiServerRule.await(UserSession::isLoggedIn);
    }

    @Test
    public void cardAndAboutLinks() {
        // This needs no signIn: the card link starts VipCardActivity and the about row starts
        // WebActivity.
        VipActivity activity = open();
        activity.binding.vipJumpCard.performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipCardActivity.class.getName(), card.getComponent().getClassName());
        activity.binding.aboutLayout.performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
    }
}
