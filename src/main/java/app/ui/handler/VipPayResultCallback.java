/*
 * Forwards a successful login's model string to VipActivity.loadUserInfo; errors are ignored.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.VipActivity;

import app.dialog.LoginDialog;

/**
 * VIP登录回调，处理登录结果
 */
public final class VipPayResultCallback implements LoginDialog.LoginCallback {

    public final VipActivity activity;

    public VipPayResultCallback(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String model) {
        VipActivity.loadUserInfo(activity, model);
    }

    /**
     * Left empty, so a failed login changes nothing on the screen.
     */
    @Override
    public void error() {
    }
}
