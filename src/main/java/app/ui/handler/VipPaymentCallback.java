/*
 * Response handler for the periodic payment-status request on the VIP screen. A body of exactly
 * 5000 marks the QR code as expired and returns without rescheduling refreshRunnable. A JSON body
 * with code 1 is treated as paid: it loads the service image and user info, cancels
 * refreshRunnable, hides the QR views and shows a toast. Every other success, and every error,
 * cancels refreshRunnable and posts it again 2000 ms later.
 */
package app.ui.handler;

import android.util.Log;
import android.view.View;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import app.util.ApiCallbacks;
import app.util.ToastUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class VipPaymentCallback implements ApiCallbacks.ResponseCallback {

    public final VipActivity activity;

    public VipPaymentCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        VipActivity vipActivity = activity;

        Log.d("VipActivity", "periodicInterfaceRequest: " + response);
        // 检查二维码是否过期
        if (Objects.equals(response, "5000")) {
            vipActivity.binding.paymentTipText.setText("二维码已过期");
            vipActivity.binding.qrCodeFailure.setVisibility(View.VISIBLE);
            return;
        }
        
        try {
            // 解析JSON响应
            JSONObject data = new JSONObject(response);
            // 检查支付状态码
            if (data.getInt("code") == 1) {
                // 获取用户会员信息
                vipActivity.loadServiceImage();
                // The user token held on the activity is passed to reload the membership details.
                VipActivity.loadUserInfo(vipActivity, vipActivity.userToken);
                // 停止定时刷新
                App.cancelFromMain(vipActivity.refreshRunnable);
                // 隐藏二维码相关UI
                vipActivity.binding.qrCodeFailure.setVisibility(View.GONE);
                vipActivity.binding.vipQrcodeImg.setVisibility(View.GONE);
                // 若服务二维码展示中，也隐藏
                if (vipActivity.binding.vipQrcodeImg.getVisibility() == View.VISIBLE) {
                    vipActivity.binding.vipQrcodeImg.setVisibility(View.GONE);
                }
                // 弹出支付成功提示
                ToastUtil.show("支付完成");
                return;
            }
        } catch (JSONException e) {
            // JSON解析异常处理
            e.printStackTrace();
        }
        
        // 尚未支付成功，2秒后继续请求
        VipActivity mainActivity = activity;
        App.cancelFromMain(mainActivity.refreshRunnable);
        App.postToMainDelayed(mainActivity.refreshRunnable, 2000L);
    }

    @Override
    public void onError(String response) {
        // 请求失败，延迟重试
        VipActivity mainActivity = activity;
        App.cancelFromMain(mainActivity.refreshRunnable);
        App.postToMainDelayed(mainActivity.refreshRunnable, 2000L);
    }
}
