package app.dialog;

import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.config.LoginResponse;
import app.storage2.PrefsUtil;
import app.util.ApiCallbacks;
import app.util.ToastUtil;

/**
 * The answer of an account and password login typed in the login dialog; a login that succeeds
 * keeps them for the next time the dialog opens.
 */
public final class LoginCallback implements ApiCallbacks.ResponseCallback {
    public final LoginDialog dialog;

    public LoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String body) {
        LoginResponse response;
        try {
            response = new Gson().fromJson(body, LoginResponse.class);
        } catch (JsonParseException e) {
            response = null;
        }
        if (response != null && response.getCode() == 1) {
            PrefsUtil.put("user_Account", ((EditText) dialog.binding.micButton).getText().toString());
            PrefsUtil.put("user_Password", ((EditText) dialog.binding.hotList).getText().toString());
        }
        LoginDialog.handleLoginResponse(dialog, body);
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(message);
        dialog.callback.error();
    }
}
