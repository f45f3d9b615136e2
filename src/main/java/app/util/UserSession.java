package app.util;

import android.text.TextUtils;

import com.zennovio.android.tv.App;

import app.config.ApiResponse;
import app.config.LoginResponse;
import app.storage2.PrefsUtil;

/**
 * The signed-in user, kept in memory for this run, and the init config that SiteConfigLoader last
 * applied.
 */
public final class UserSession {

    private static LoginResponse user;

    public static LoginResponse getUser() {
        return user;
    }

    /**
     * Null signs the user out.
     */
    public static void setUser(LoginResponse response) {
        user = response;
    }

    public static boolean isLoggedIn() {
        return user != null;
    }

    /**
     * The config saved under "basic_config" when it was last applied, or null when none is saved.
     * The raw "init_main_string" is not used: it is overwritten by a new body before that body is
     * parsed, so after a malformed answer it would not hold the previous config.
     */
    public static ApiResponse getConfig() {
        String json = PrefsUtil.get("basic_config", "");
        return TextUtils.isEmpty(json) ? null : App.instance.gson.fromJson(json, ApiResponse.class);
    }
}
