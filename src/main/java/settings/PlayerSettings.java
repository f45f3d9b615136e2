package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zennovio.android.tv.App;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The player and app settings, kept in the default shared preferences.
 */
public final class PlayerSettings {

    public static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    public static int get(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    /**
     * "" when the key is unset.
     */
    public static String getString(String key) {
        return getPrefs().getString(key, "");
    }

    /**
     * Stores a boolean or an int as it is, anything else as text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Puts back the settings a backup wrote as the JSON of getPrefs().getAll() (booleans, ints and
     * texts, as put stores them).
     */
    public static void restore(File file) {
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
                JsonPrimitive value = entry.getValue().getAsJsonPrimitive();
                put(entry.getKey(), value.isBoolean() ? value.getAsBoolean() : value.isNumber() ? value.getAsInt() : value.getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
