/*
 * Offers two pay buttons whose clicks go to the callback. bind sets each button's visibility, text
 * and click listener, and a null label hides that button. Cancelling the dialog reports cancel,
 * while a button click does not close the dialog itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ytmh.phone.tv.R;

/**
 * The choice of how to pay for a plan. A null label leaves that way out; backing out cancels.
 */
public final class PayDialog extends Dialog {

    public interface Callback {
        void onWechatPay();

        void onAlipayPay();

        void cancel();
    }

    public PayDialog(Context context, String wechat, String alipay, Callback callback) {
        super(context);
        setContentView(R.layout.dialog_pay);
        bind(R.id.pay_wechat, wechat, v -> callback.onWechatPay());
        bind(R.id.pay_alipay, alipay, v -> callback.onAlipayPay());
        // The cancel listener runs when the dialog is cancelled, such as by back or an outside
        // touch, not on a plain dismiss call.
        setOnCancelListener(dialog -> callback.cancel());
    }

    private void bind(int id, String label, View.OnClickListener listener) {
        TextView button = findViewById(id);
        // GONE also frees the button's space, so with only one label the other button takes no
        // room.
        button.setVisibility(label == null ? View.GONE : View.VISIBLE);
        button.setText(label);
        button.setOnClickListener(listener);
    }
}
