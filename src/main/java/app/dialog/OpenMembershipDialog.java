/*
 * Shows the membership purchase dialog. The constructor binds the views, reads the stored token
 * and the current user, and gives the plan list an adapter whose clicks go to CallbackAdapter kind
 * 16. It then posts a request to api/group/index with the token header, and the answer goes to
 * MembershipResponseHandler. startPayment loads the checkout page in the WebView and schedules
 * timeoutTask, a payment status check answered by PaymentStatusHandler. showFailure schedules the
 * next check 2 s later. dismiss removes any pending check, so none is posted after closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.ytmh.phone.tv.R;
import com.zennovio.android.tv.App;

import java.util.HashMap;

import adapter.VipShopAdapter;
import app.config.LoginResponse;
import app.listener.MembershipListener;
import app.net.PostRequest;
import app.net.base.BaseRequest;
import app.storage2.PrefsUtil;
import app.tv.callback.CallbackAdapter;
import app.util.ApiCallbacks;
import app.util.QrCodeUtil;
import app.util.TextUtil;
import app.util.UserSession;

/**
 * The membership panel that CallbackAdapter's default plan-click kind serves: plans, pay-type
 * choice, checkout page and the status poll (timeoutTask). The video screen opens it where a site
 * plays for members only; it pays as VipActivity does.
 */
public final class OpenMembershipDialog extends Dialog {
    public Context context;
    /**
     * A MembershipListener, told when a purchase or upgrade went through.
     */
    public Object callback;
    /**
     * The stored user_token, or empty when none; it is sent with the plan request, the status
     * checks and the checkout page.
     */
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

    public OpenMembershipDialog(Context context, MembershipListener callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        setContentView(R.layout.dialog_open_membership);
        listView = findViewById(R.id.membership_list);
        loadingPanel = findViewById(R.id.membership_loading);
        listPanel = findViewById(R.id.membership_tip);
        qrPanel = findViewById(R.id.membership_qr);
        qrcodeView = findViewById(R.id.membership_qrcode);
        priceView = findViewById(R.id.membership_price);
        qrStatusText = findViewById(R.id.membership_status);
        errorText = findViewById(R.id.membership_error);
        webView = findViewById(R.id.membership_web);
        token = PrefsUtil.get("user_token", "");
        user = UserSession.getUser();
        // One poll of the checkout's state; showFailure posts it again while unpaid.
        timeoutTask = () -> new ApiCallbacks().checkPayment(token, new PaymentStatusHandler(this));
        adapter = new VipShopAdapter();
        adapter.setOnItemClickListener(new CallbackAdapter(this, 16));
        TvRecyclerView list = (TvRecyclerView) listView;
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setOnItemListener(new MembershipItemListener(this));
        list.setAdapter(adapter);
        BaseRequest request = new PostRequest<>(TextUtil.buildUrl("api/group/index"));
        request.tag = "api/group/index";
        request.header("token", token);
        // The answer of the plan request goes to MembershipResponseHandler, which holds this
        // dialog.
        request.execute(new ApiCallbacks.RequestCallback("api/group/index", new MembershipResponseHandler(this)));
    }

    /**
     * Opens the checkout page of the plan in the panel's WebView and starts the status poll.
     */
    public static void startPayment(OpenMembershipDialog host, double amount, String payType, String memo) {
        // Removing any pending check before posting keeps at most one check queued, so calling
        // startPayment twice does not start two polls.
        App.cancelFromMain(host.timeoutTask);
        App.postToMainDelayed(host.timeoutTask, 2000L);
        // The client gets the stored QR generator setting, which is empty when unset.
        host.webView.setWebViewClient(new CheckoutWebViewClient(host, PrefsUtil.get("pay_qr_code_generator", "")));
        // The client and settings are set before loadUrl, so they apply to this page.
        host.webView.getSettings().setJavaScriptEnabled(true);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", host.token);
        // A double prints with a decimal point, so amount 30, payType p and memo m give
        // submit?money=30.0&paytype=p&memo=m.
        host.webView.loadUrl(TextUtil.buildUrl("index/Recharge/submit") + "?money=" + amount + "&paytype=" + payType + "&memo=" + memo, headers);
    }

    public void showQrcode(String text, String amount) {
        // Only the code image and the price text change here; the list and loading panels are left
        // as they are.
        qrcodeView.setImageBitmap(QrCodeUtil.createQrCode(text, 250, 2));
        qrcodeView.setVisibility(View.VISIBLE);
        priceView.setText(amount);
    }

    /**
     * Not paid yet: the poll asks again in 2 s.
     */
    public void showFailure() {
        // Cancel, then post again, so repeated failures still leave just one queued check.
        App.cancelFromMain(timeoutTask);
        App.postToMainDelayed(timeoutTask, 2000L);
    }

    @Override
    public void dismiss() {
        // The pending check is removed before the dialog closes; a request already sent can still
        // answer.
        App.cancelFromMain(timeoutTask);
        super.dismiss();
    }
}
