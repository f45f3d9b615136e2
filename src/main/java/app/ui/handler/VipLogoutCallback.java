/*
 * Reads the logout response: code 1 clears the stored user, confirms, and refreshes the VIP
 * screen. A non-empty msg is shown as is, and every other case ends in a generic failure toast.
 */
package app.ui.handler;

import android.text.TextUtils;

import com.zennovio.android.tv.ui.activity.VipActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiCallbacks;
import app.util.ToastUtil;
import app.util.UserSession;

/**
 * VIP退出登录回调，处理退出登录结果
 */
public final class VipLogoutCallback implements ApiCallbacks.ResponseCallback {

    public final VipActivity activity;

    public VipLogoutCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject object = new JSONObject(body);
            if (object.getInt("code") == 1) {
                UserSession.setUser(null);
                ToastUtil.show("您已退出登录~");
                VipActivity.updateUserInfo(activity);
                return;
            } else if (!TextUtils.isEmpty(object.getString("msg"))) {
                ToastUtil.show(object.getString("msg"));
                return;
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
        }
        ToastUtil.show("退出登录失败~未知错误");
    }

    @Override
    public void onError(String error) {
        // Transport errors show the error text unchanged.
        ToastUtil.show(error);
    }
}
