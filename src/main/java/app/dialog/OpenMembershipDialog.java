package app.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennovio.android.tv.App;

import java.util.HashMap;

import app.config.LoginResponse;
import app.storage2.PrefsUtil;
import app.util.QrCodeUtil;
import app.util.TextUtil;

/**
 * The membership panel that CallbackAdapter's default plan-click kind serves: plans, pay-type
 * choice, checkout page and the status poll (timeoutTask). No screen builds it; it holds what its handlers use and pays as VipActivity does.
 */
public final class OpenMembershipDialog {
    public Context context;
    /**
     * A MembershipListener, told when a purchase or upgrade went through.
     */
    public Object callback;
    public String token;
    public int groupId;
    public LoginResponse user;
    public BaseQuickAdapter adapter;
    public PayDialog payDialog;
    public String paymentType;
    public Runnable timeoutTask;
    public View listPanel;
    public View qrPanel;
    public View loadingPanel;
    public View listView;
    public ImageView qrcodeView;
    public TextView priceView;
    public TextView qrStatusText;
    public TextView errorText;
    public WebView webView;

    /**
     * Opens the checkout page of the plan in the panel's WebView and starts the status poll.
     */
    public static void startPayment(OpenMembershipDialog host, double amount, String payType, String memo) {
        App.cancelFromMain(host.timeoutTask);
        App.postToMainDelayed(host.timeoutTask, 2000L);
        host.webView.setWebViewClient(new CheckoutWebViewClient(host, PrefsUtil.get("pay_qr_code_generator", "")));
        host.webView.getSettings().setJavaScriptEnabled(true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", host.token);
        host.webView.loadUrl(TextUtil.buildUrl("index/Recharge/submit") + "?money=" + amount + "&paytype=" + payType + "&memo=" + memo, headers);
    }

    public void showQrcode(String text, String amount) {
        qrcodeView.setImageBitmap(QrCodeUtil.createQrCode(text, 250, 2));
        qrcodeView.setVisibility(View.VISIBLE);
        priceView.setText(amount);
    }

    /**
     * Not paid yet: the poll asks again in 2 s.
     */
    public void showFailure() {
        App.cancelFromMain(timeoutTask);
        App.postToMainDelayed(timeoutTask, 2000L);
    }

    public void dismiss() {
        App.cancelFromMain(timeoutTask);
    }
}
