package app.storage2;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The JSON parser of the preference store (fromJson reads, toJson writes), backed by Gson.
 */
public final class GsonParser {
    public final Gson gson;

    public GsonParser(Gson gson) {
        this.gson = gson;
    }

    public Object fromJson(String content, Type type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return gson.fromJson(content, type);
    }

    public String toJson(Object body) {
        return gson.toJson(body);
    }
}
