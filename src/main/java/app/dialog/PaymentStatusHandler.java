/*
 * Interprets one payment-status reply. The body "5000" means the QR code expired: the list is
 * hidden, an expiry note is set and the QR panel is shown. JSON with code 1 stops the timeout
 * task, shows a completion toast and calls the host callback's onUpdated. Any other code, an
 * unparsable body or a request error ends in showFailure.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.zennovio.android.tv.App;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.MembershipListener;
import app.util.ApiCallbacks;
import app.util.ToastUtil;

public final class PaymentStatusHandler implements ApiCallbacks.ResponseCallback {
    public final OpenMembershipDialog host;

    public PaymentStatusHandler(OpenMembershipDialog host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        Log.d("OpenMembershipDialog", "periodicInterfaceRequest: " + response);
        // "5000" is compared as the whole body, before any JSON parsing.
        if (Objects.equals(response, "5000")) {
            host.listPanel.setVisibility(View.GONE);
            host.qrStatusText.setText("PS: 二维码已过期");
            host.qrPanel.setVisibility(View.VISIBLE);
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-integer "code" throws JSONException, which leads to the same
            // showFailure path as a non-1 code.
            if (json.getInt("code") == 1) {
                App.cancelFromMain(host.timeoutTask);
                ToastUtil.show("支付完成");
                ((MembershipListener) host.callback).onUpdated();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        host.showFailure();
    }

    @Override
    public void onError(String error) {
        host.showFailure();
    }
}
