/*
 * Handles the result of the logout request made from MoreActivity. On a successful response with
 * code 1 it clears the stored user, shows a toast and rewrites the activity's membership label
 * from the new session state. Any other code shows the server's msg text. A parse error, or an
 * empty msg, falls through to a generic failure toast. Network errors are shown as given.
 */
package com.zennovio.android.tv.ui.activity;

import app.util.ApiCallbacks;
import app.util.ToastUtil;
import app.util.UserSession;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// 退出登录
public final class LogoutCallback implements ApiCallbacks.ResponseCallback {
    /**
     * The activity is kept so its binding can be updated after logout, so its binding must already
     * be set when a response arrives.
     */
    public final MoreActivity activity;

    public LogoutCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseBody) {
        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            int code = jsonResponse.getInt("code");

            if (code == 1) {
                // 退出登录接口调用成功，清除会话
                UserSession.setUser(null);
                ToastUtil.show("您已退出登录~");
                //更新UI
                boolean isLoggedIn = UserSession.isLoggedIn();
                // The label is recomputed from UserSession instead of being fixed, so it reflects
                // whatever state the session reports after setUser(null).
                activity.binding.tvUserVip.setText(isLoggedIn ? "会员中心" : "您未登录");
                return;
            } else {
                // 退出登录接口调用失败，输出原因
                if(!TextUtils.isEmpty(jsonResponse.getString("msg"))) {
                    ToastUtil.show(jsonResponse.getString("msg"));
                    return;
                }
            }
        } catch (JSONException e) {
            // The exception is not rethrown; control continues to the generic failure toast.
            e.fillInStackTrace();
        }
        // Reached when parsing fails or when a non-success response has an empty msg.
        ToastUtil.show("退出登录失败~未知错误");
    }

    @Override
    public void onError(String errorMessage) {
        // The error text from the request layer is shown unchanged.
        ToastUtil.show(errorMessage);
    }
}
