/*
 * Implements Storage on SharedPreferences. put turns a value into JSON with Gson, encrypts it with
 * the preference key, and commits it behind a header naming its classes and kind. get splits the
 * header off, builds a TypeDescriptor from it and lets ValueConverter decode the decrypted JSON.
 * Failures either way are logged and become false or null.
 */
package prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dispatch.TextCipher;
import app.storage2.GsonParser;
import app.storage2.SharedPreferencesStore;
import app.storage2.Storage;
import app.storage2.StorageConfig;
import app.storage2.TypeDescriptor;
import app.storage2.ValueConverter;
import app.util.AppUtils;

/**
 * The preference store behind PrefsUtil. A value is written as JSON, encrypted with the key as
 * associated data, and kept in the "Hawk2" preferences as
 * {@code <class>#<value class>#<type>V@<cipher text>}, where type is '0' for an object, '1' for a
 * list, '2' for a map and '3' for a set. The class names let get rebuild the typed value.
 */
public final class PrefsStore implements Storage {

    private static final char DELIMITER = '@';
    private static final String INFO_DELIMITER = "#";
    private static final char VERSION = 'V';

    private final SharedPreferences preferences;
    private final GsonParser parser;
    private final ValueConverter converter;
    // The Conceal cipher; null when it cannot start, and then the plain Base64 codec is used.
    private final TextCipher cipher;
    private final AppUtils plain;

    public PrefsStore(StorageConfig config) {
        preferences = new SharedPreferencesStore(config.context).preferences;
        parser = new GsonParser(new Gson());
        converter = new ValueConverter(parser);
        plain = new AppUtils();
        TextCipher conceal = new TextCipher(config.context);
        cipher = conceal.tryInitNative() ? conceal : null;
    }

    @Override
    public <T> boolean put(String key, T value) {
        // Putting null removes the key, so a later get returns null or the default.
        if (value == null) return delete(key);
        try {
            String cipherText = encrypt(key, parser.toJson(value));
            return preferences.edit().putString(key, header(value) + DELIMITER + cipherText).commit();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public <T> T get(String key) {
        String stored = preferences.getString(key, null);
        if (stored == null) return null;
        try {
            // indexOf finds the first '@'; Java class names cannot contain one, so the cipher text
            // after it may. A value with no '@' makes substring throw, and the catch returns null.
            int index = stored.indexOf(DELIMITER);
            // A list of strings has header "java.lang.String##1V", which splits into
            // "java.lang.String", "" and "1V"; info[2].charAt(0) is then '1'.
            String[] info = stored.substring(0, index).split(INFO_DELIMITER, -1);
            String cipherText = stored.substring(index + 1);
            // classOf turns an empty field into null, as for the second class of anything but a
            // map.
            TypeDescriptor descriptor = new TypeDescriptor(info[2].charAt(0), cipherText, classOf(info[0]), classOf(info[1]));
            return converter.decode(decrypt(key, cipherText), descriptor);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> T get(String key, T defaultValue) {
        // A stored value that fails to decode also falls back to the default, because get returns
        // null then.
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean delete(String key) {
        return preferences.edit().remove(key).commit();
    }

    private String encrypt(String key, String text) throws Exception {
        return cipher != null ? cipher.encrypt(key, text) : plain.encode(key, text);
    }

    private String decrypt(String key, String text) throws Exception {
        return cipher != null ? cipher.decrypt(key, text) : plain.decode(key, text);
    }

    /**
     * An empty collection names no element class; it reads back as an empty one.
     */
    private static String header(Object value) {
        String type = "";
        String valueType = "";
        char code;
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            // Only the first element's class is recorded; a null first element throws here and put
            // returns false.
            if (!list.isEmpty()) type = list.get(0).getClass().getName();
            code = '1';
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (!map.isEmpty()) {
                Map.Entry<?, ?> entry = map.entrySet().iterator().next();
                type = entry.getKey().getClass().getName();
                valueType = entry.getValue().getClass().getName();
            }
            code = '2';
        } else if (value instanceof Set) {
            Set<?> set = (Set<?>) value;
            if (!set.isEmpty()) type = set.iterator().next().getClass().getName();
            code = '3';
        } else {
            type = value.getClass().getName();
            code = '0';
        }
        // A map from String to Integer gives "java.lang.String#java.lang.Integer#2V".
        return type + INFO_DELIMITER + valueType + INFO_DELIMITER + code + VERSION;
    }

    private static Class<?> classOf(String name) throws ClassNotFoundException {
        // Class.forName throws for a name not on the classpath, so get returns null for that key.
        return name.isEmpty() ? null : Class.forName(name);
    }
}
