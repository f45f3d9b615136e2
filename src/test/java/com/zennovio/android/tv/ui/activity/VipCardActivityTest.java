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

import testsupport.ApiServerRule;

/**
 * Card-code redemption: the stand-in server takes a code only once it has been paid for.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCardActivityTest {
    @Rule
    public final ApiServerRule api = new ApiServerRule();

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
        root.findViewById(R.id.vip_card_delete).performClick();
        assertEquals("12", ((EditText) root.findViewById(R.id.card_editText)).getText().toString());
        send(root, "卡密无效或未支付");
        api.server.setPaid(true);
        send(root, "兑换成功");
    }

    @Test
    public void emptyCodeSendsNothing() {
        View root = Robolectric.buildActivity(VipCardActivity.class).setup().get().binding.getRoot();
        send(root, "兑换码不能为空~");
    }
}
