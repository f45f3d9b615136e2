/*
 * Handles the upgrade response: code 1 reloads user info with the activity's token, shows a
 * success toast and cancels the refresh runnable.
 */
package app.ui.handler;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ApiCallbacks;
import app.util.ToastUtil;

/**
 * VIP升级回调，处理会员升级结果
 */
public final class VipUpgradeCallback implements ApiCallbacks.ResponseCallback {

    public final VipActivity activity;

    public VipUpgradeCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject object = new JSONObject(body);
            // Any other code is ignored without a message; only a JSON error shows its text.
            if (object.getInt("code") == 1) {
                VipActivity.loadUserInfo(activity, activity.userToken);
                ToastUtil.show("升级成功~");
                App.cancelFromMain(activity.refreshRunnable);
            }
        } catch (JSONException e) {
            e.fillInStackTrace();
            ToastUtil.show(e.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        // Shows a fixed message and does not use the error text.
        ToastUtil.show("请求服务器失败~");
    }
}
