package app.boot;

import com.google.gson.Gson;

/**
 * Reads the value WebView.evaluateJavascript hands back, a JSON literal, as plain text.
 */
public final class BootUtil {
    public static final BootUtil INSTANCE = new BootUtil();

    /**
     * A JSON string becomes its text; null or "null" become "".
     */
    public String decode(String value) {
        String text = new Gson().fromJson(value, String.class);
        return text == null ? "" : text;
    }
}
