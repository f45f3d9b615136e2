/*
 * Handles the payment-method choice for one order. WeChat or Alipay closes the host's pay dialog,
 * records the method in paymentType and starts payment with the stored amount and order number.
 * Cancel only stops the host's timeout task and leaves the pay dialog to close itself.
 */
package app.dialog;

import com.zennovio.android.tv.App;

public final class PaymentChoiceListener implements PayDialog.Callback {
    public final OpenMembershipDialog host;
    public final double amount;
    public final String orderNo;

    public PaymentChoiceListener(OpenMembershipDialog host, double amount, String orderNo) {
        this.host = host;
        this.amount = amount;
        this.orderNo = orderNo;
    }

    @Override
    public final void onWechatPay() {
        host.payDialog.dismiss();
        host.paymentType = "wechat";
        OpenMembershipDialog.startPayment(host, amount, "wechat", orderNo);
    }

    @Override
    public final void onAlipayPay() {
        host.payDialog.dismiss();
        host.paymentType = "alipay";
        OpenMembershipDialog.startPayment(host, amount, "alipay", orderNo);
    }

    @Override
    public final void cancel() {
        App.cancelFromMain(host.timeoutTask);
    }
}
