package login;

import android.view.View;

import com.zennovio.android.tv.ui.activity.VipActivity;

import app.dialog.LoginDialog;
import app.ui.handler.VipPayResultCallback;

/**
 * The user panel of the VIP page: opens the login dialog in the configured login mode ("3" shows
 * the service QR instead); a login reloads the user.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final VipActivity activity;
    public final String loginMode;
    public final int loginSuccess;

    public LoginClickListener(VipActivity activity, String loginMode, int loginSuccess) {
        this.activity = activity;
        this.loginMode = loginMode;
        this.loginSuccess = loginSuccess;
    }

    @Override
    public void onClick(View v) {
        new LoginDialog(activity, new VipPayResultCallback(activity)).configure(loginMode, loginSuccess == 1).show();
    }
}
