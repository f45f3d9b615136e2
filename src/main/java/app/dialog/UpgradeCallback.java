/*
 * Handles the reply to an upgrade request. Code 1 shows a success toast and calls the host
 * callback's onUpdated. Any other code shows nothing. An unparsable body shows the parser's
 * message, and a failed request shows a server-error toast.
 */
package app.dialog;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.listener.MembershipListener;
import app.util.ApiCallbacks;

public final class UpgradeCallback implements ApiCallbacks.ResponseCallback {
    public final OpenMembershipDialog host;

    public UpgradeCallback(OpenMembershipDialog host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A body without an integer "code" throws, so the user sees the JSON error text
            // instead of a result.
            if (json.getInt("code") == 1) {
                Toast.makeText(host.context, "升级成功~", Toast.LENGTH_SHORT).show();
                ((MembershipListener) host.callback).onUpdated();
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
            Toast.makeText(host.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(host.context, "请求服务器失败~", Toast.LENGTH_SHORT).show();
    }
}
