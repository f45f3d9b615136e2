/*
 * Handles the user-info refresh for the VIP screen. It parses the JSON with Gson into
 * LoginResponse; code 1 stores the user and updates the screen, and code 401 clears the session
 * with a toast. Any other code, or a null parse result, leaves the session untouched.
 */
package app.ui.handler;

import android.util.Log;

import app.config.LoginResponse;
import app.util.ApiCallbacks;
import app.util.ToastUtil;
import app.util.UserSession;
import com.google.gson.Gson;
import com.zennovio.android.tv.ui.activity.VipActivity;

public final class VipCallback implements ApiCallbacks.ResponseCallback {
    public final VipActivity activity;

    public VipCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        LoginResponse loginResponse = new Gson().fromJson(responseString, LoginResponse.class);
        if (loginResponse != null && loginResponse.getCode() == 1) {
            UserSession.setUser(loginResponse);
            VipActivity.updateUserInfo(activity);
        } else if (loginResponse != null && loginResponse.getCode() == 401) {
            UserSession.setUser(null);
            ToastUtil.show("token已失效~请重新登录!");
        }
        // The raw response is logged after the session handling, whatever the code.
        Log.d("VipActivity", "刷新用户数据: " + responseString);
    }

    @Override
    public void onError(String obj) {
        // The error text is both logged and shown to the user.
        Log.d("VipActivity", "error: " + obj);
        ToastUtil.show(obj);
    }
}
