/*
 * Reacts to the payment dialog's choices. Either payment method dismisses the dialog, records its
 * channel on the activity and loads the payment page with the stored price and payType. Cancel
 * hands the activity's refresh runnable to App.cancelFromMain.
 */
package app.ui.handler;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import app.dialog.PayDialog;

/**
 * VIP支付回调
 */
public final class VipPayCallback implements PayDialog.Callback {

    public final VipActivity activity;
    public final double price;
    public final String payType;

    public VipPayCallback(VipActivity activity, double price, String payType) {
        this.activity = activity;
        this.price = price;
        this.payType = payType;
    }

    @Override
    public void onWechatPay() {
        activity.payDialog.dismiss();
        activity.payType = "wechat";
        // The channel string and the payType field are passed as separate arguments; the field is
        // not the channel.
        VipActivity.loadPayPage(activity, price, "wechat", payType);
    }

    @Override
    public void onAlipayPay() {
        activity.payDialog.dismiss();
        activity.payType = "alipay";
        VipActivity.loadPayPage(activity, price, "alipay", payType);
    }

    @Override
    public void cancel() {
        App.cancelFromMain(activity.refreshRunnable);
    }
}
