/*
 * Toasts the msg field of a JSON response on success and the given text as-is on error.
 */
package app.ui.handler;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiCallbacks;
import app.util.ToastUtil;

public final class JsonMessageCallback implements ApiCallbacks.ResponseCallback {

    @Override
    public void onSuccess(String response) {
        // Shows the "msg" field of the JSON response
        if ((response != null && !TextUtils.isEmpty(response))) {
            try {
                JSONObject json = new JSONObject(response);
                String msg = json.getString("msg");
                ToastUtil.show(msg);
            } catch (JSONException e) {
                String errorMsg = e.toString();
                if (errorMsg.length() > 1) {
                    errorMsg = e.toString();
                } else {
                    errorMsg = "请求失败";
                }
                ToastUtil.show(errorMsg);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String fallbackMsg) {
        ToastUtil.show(fallbackMsg);
    }
}
