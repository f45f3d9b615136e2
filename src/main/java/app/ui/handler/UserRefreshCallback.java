/*
 * Login-dialog callback for the More screen: on success it passes the response string to
 * fetchUserInfo with a UserInfoCallback bound to the same activity; on error it does nothing.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.MoreActivity;

import app.util.ApiCallbacks;
import app.dialog.LoginDialog;

/**
 * 刷新用户数据登录回调
 */
public final class UserRefreshCallback implements LoginDialog.LoginCallback {

    public final MoreActivity activity;

    public UserRefreshCallback(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Refresh user data
        new ApiCallbacks().fetchUserInfo(response, new UserInfoCallback(activity));
    }

    @Override
    public void error() {
    }
}
