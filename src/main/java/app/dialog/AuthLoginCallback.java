/*
 * Forwards the result of an auth login request to its login dialog: a response body goes to the
 * dialog's shared handleLoginResponse, and an error is shown as a toast and then reported through
 * the dialog's callback.
 */
package app.dialog;

import app.util.ApiCallbacks;
import app.util.ToastUtil;

/**
 * Hands the answer of api/index/addAuthLogin to the login dialog.
 */
public final class AuthLoginCallback implements ApiCallbacks.ResponseCallback {
    public final LoginDialog dialog;

    public AuthLoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String body) {
        LoginDialog.handleLoginResponse(dialog, body);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        dialog.callback.error();
    }
}
