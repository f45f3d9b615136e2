package app.ui.handler;

import android.util.Log;

import com.google.gson.Gson;
import com.zennovio.android.tv.ui.activity.MoreActivity;

import app.util.ApiCallbacks;
import app.util.ToastUtil;
import app.util.UserSession;
import app.config.LoginResponse;

/**
 * Handles the user info refresh after a login on the more screen.
 */
public final class UserInfoCallback implements ApiCallbacks.ResponseCallback {

    public final MoreActivity activity;

    public UserInfoCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Code 1 stores the new session and refreshes the status text, and code 401 clears the
        // session. Any other code, or a null parse result, leaves the session as it was.
        // 解析最新响应为登录响应对象
        LoginResponse loginResponse = new Gson().fromJson(response, LoginResponse.class);
        
        // 检查登录响应是否有效
        if (loginResponse != null && loginResponse.getCode() == 1) {
            // 更新用户会话
            UserSession.setUser(loginResponse);
            // 根据登录状态更新显示文本
            activity.binding.tvUserVip.setText(UserSession.isLoggedIn() ? "会员中心" : "您未登录");
        } else if (loginResponse != null && loginResponse.getCode() == 401) {
            // 登录信息无效，清除用户会话
            UserSession.setUser(null);
        }
        
        // 调试输出刷新后的用户数据
        Log.d("UserActivity", "刷新用户数据: " + response);
    }

    /**
     * 刷新用户信息错误回调
     *
     * @param msg 错误信息
     */
    @Override
    public void onError(String msg) {
        // 输出错误信息到日志
        Log.d("UserActivity", "error: " + msg);
        // 显示错误信息提示
        ToastUtil.show(msg);
    }
}
