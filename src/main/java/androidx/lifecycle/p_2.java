package androidx.lifecycle;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The JSON parser of the preference store (J reads, L writes), backed by Gson.
 */
public final class p_2 {
    public final Gson gson;

    public p_2(Gson gson) {
        this.gson = gson;
    }

    public Object J(String content, Type type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return gson.fromJson(content, type);
    }

    public String L(Object body) {
        return gson.toJson(body);
    }
}
