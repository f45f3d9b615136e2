package app.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.config.LoginResponse;
import app.storage2.PrefsUtil;

/**
 * Keeps the session of the automatic sign-in with the device's mark code: the token goes to
 * user_token and the user to UserSession. A refusal only goes to the log.
 */
public final class MarkLoginCallback implements ApiCallbacks.ResponseCallback {
    public final String markCode;

    public MarkLoginCallback(String markCode) {
        this.markCode = markCode;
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
            PrefsUtil.put("user_token", response.getData().getUser().getToken());
            UserSession.setUser(response);
        } else {
            Log.d("MarkLoginCallback", markCode + " not signed in: " + body);
        }
    }

    @Override
    public void onError(String message) {
        Log.d("MarkLoginCallback", markCode + " not signed in: " + message);
    }
}
