package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.EditText;

import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.storage2.PrefsUtil;
import app.ui.handler.VipPaymentCallback;
import app.util.ApiCallbacks;
import app.util.UserSession;
import testsupport.ApiServerRule;

/**
 * The account calls of the More, VIP card and VIP screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    @Test
    public void userInfoWithABadTokenClearsTheUser() {
        api.signIn();
        PrefsUtil.put("user_token", "unknown-token");
        Robolectric.buildActivity(MoreActivity.class).setup();
        ApiServerRule.await(() -> !UserSession.isLoggedIn());
    }

    @Test
    public void cardRedemptionIsRefusedUntilPaid() {
        api.signIn();
        VipCardActivity activity = Robolectric.buildActivity(VipCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.card_editText)).setText("CARD0001");
        activity.findViewById(R.id.vipCardSend).performClick();
        ApiServerRule.await(() -> "卡密无效或未支付".equals(ShadowToast.getTextOfLatestToast()));
        api.server.setPaid(true);
        activity.findViewById(R.id.vipCardSend).performClick();
        ApiServerRule.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void paymentPollReportsUnpaid() throws Exception {
        String token = api.signIn();
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // Without a checkout the QR code counts as expired.
        new ApiCallbacks().checkPayment(token, new VipPaymentCallback(activity));
        ApiServerRule.await(() -> activity.binding.qrCodeFailure.getVisibility() == View.VISIBLE);
        // The checkout page the WebView loads opens an order, which stays unpaid.
        Request checkout = new Request.Builder().url(api.base() + "index/Recharge/submit?money=30.0&paytype=wechat&memo=月卡会员").header("token", token).build();
        try (Response response = new OkHttpClient().newCall(checkout).execute()) {
            assertEquals(200, response.code());
        }
        ShadowLog.clear();
        new ApiCallbacks().checkPayment(token, new VipPaymentCallback(activity));
        ApiServerRule.await(() -> ShadowLog.getLogsForTag("VipActivity").stream().anyMatch(log -> log.msg.contains("等待支付")));
        assertNotEquals("支付完成", ShadowToast.getTextOfLatestToast());
    }
}
