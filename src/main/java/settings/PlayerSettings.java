package settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.zennovio.android.tv.App;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
     * Stores the value under the type it has; a null value removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Number) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Puts back the settings a backup wrote as the JSON of getPrefs().getAll(). JSON keeps no
     * number types, so whole numbers come back as int (long when too large) and the rest as
     * float; string arrays come back as string sets.
     */
    public static void restore(File file) {
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            SharedPreferences.Editor editor = getPrefs().edit();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                if (value.isJsonArray()) {
                    Set<String> set = new HashSet<>();
                    for (JsonElement item : value.getAsJsonArray()) set.add(item.getAsString());
                    editor.putStringSet(key, set);
                } else if (value.isJsonPrimitive()) {
                    JsonPrimitive primitive = value.getAsJsonPrimitive();
                    if (primitive.isBoolean()) {
                        editor.putBoolean(key, primitive.getAsBoolean());
                    } else if (primitive.isNumber()) {
                        double number = primitive.getAsDouble();
                        if (number != Math.rint(number)) {
                            editor.putFloat(key, (float) number);
                        } else if (number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE) {
                            editor.putInt(key, (int) number);
                        } else {
                            editor.putLong(key, primitive.getAsLong());
                        }
                    } else {
                        editor.putString(key, primitive.getAsString());
                    }
                }
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
