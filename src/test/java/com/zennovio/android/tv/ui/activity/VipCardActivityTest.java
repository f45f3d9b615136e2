/*
 * Drives the card-code screen end to end: keypad taps and the delete key build the code, each send
 * waits for the toast raised by the server's answer, and the paid flag is flipped between
 * attempts. A logout through the membership screen, followed by a fresh sign-in, then shows the
 * group that was granted.
 */
package com.zennovio.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.ytmh.phone.tv.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.UserSession;
import testsupport.ApiServerRule;

/**
 * Card-code redemption: the stand-in server takes a listed code once, and only once it has been
 * paid for; the membership it grants outlives a logout.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

    /**
     * Clicks send, then runs the main looper until the latest toast reads message, failing after
     * 10 s. Within a test, each call expects a different text, so a toast left over from the call
     * before can never end the wait.
     */
    private static void send(View root, String message) {
        root.findViewById(R.id.vipCardSend).performClick();
        ApiServerRule.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void typedCodeIsRefusedUntilPaid() {
        api.signIn();
        View root = Robolectric.buildActivity(VipCardActivity.class).setup().get().binding.getRoot();
        for (String key : new String[]{"1", "2", "3"}) {
            root.findViewWithTag(key).performClick();
        }
        // Delete drops the last digit, so taps 1, 2 and 3 leave 12.
        root.findViewById(R.id.vip_card_delete).performClick();
        EditText code = root.findViewById(R.id.card_editText);
        assertEquals("12", code.getText().toString());
        code.setText("20260130");
        send(root, "卡密无效或未支付");
        api.server.setPaid(true);
        send(root, "兑换成功");
        send(root, "卡密已被使用");
        code.setText("12");
        send(root, "卡密不存在");

        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        // A long click on the user panel logs out; the wait ends once the session is empty.
        vip.binding.vipUserLayout.performLongClick();
        ApiServerRule.await(() -> !UserSession.isLoggedIn());
        api.signIn();
        assertEquals("30.00", UserSession.getUser().getInfo().getGroup().getPrice());
    }

    @Test
    public void emptyCodeSendsNothing() {
        View root = Robolectric.buildActivity(VipCardActivity.class).setup().get().binding.getRoot();
        send(root, "兑换码不能为空~");
    }
}
