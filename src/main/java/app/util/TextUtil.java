package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.zennovio.android.tv.App;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.storage2.PrefsUtil;

/**
 * Text helpers of the server calls: the device's mark code, request signatures and the addresses
 * built on the admin_url preference.
 */
public final class TextUtil {

    /**
     * The device's ANDROID_ID, which stays the same across starts. A device without one gets a
     * code made from its build fingerprint.
     */
    public static String getMarkCode() {
        String id = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? md5(Build.FINGERPRINT).substring(0, 16) : id;
    }

    /**
     * The stored login token, or "" when nobody is logged in.
     */
    public static String getToken() {
        return PrefsUtil.get("user_token", "");
    }

    /**
     * The signature the server checks: the MD5 of the text as 32 lower-case hex digits.
     */
    public static String sign(String text) {
        return md5(text);
    }

    /**
     * The API address of a path: admin_url (which ends with "/") followed by the path.
     */
    public static String buildUrl(String path) {
        return PrefsUtil.get("admin_url", "") + path;
    }

    /**
     * An image address: an absolute one stays as it is, a relative one is put under admin_url.
     */
    public static String convertUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return buildUrl(url.startsWith("/") ? url.substring(1) : url);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The body as the server sends it; the label names the call in the log.
     */
    public static String decodeResponse(String body, String label) {
        Log.d("TextUtil", label + ": " + body);
        return body;
    }

    /**
     * A file name for an address or any other text: its MD5 in hex.
     */
    public static String toFileName(String name) {
        return md5(name);
    }

    /**
     * The text without surrounding blanks; null becomes "".
     */
    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
