package app.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a CMS video list into rows: title -> "picture,remarks,id", in the answer's order.
 */
public final class KeywordParser {

    public static Map<String, String> parse(String body) {
        Map<String, String> rows = new LinkedHashMap<>();
        try {
            for (JsonElement element : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("list")) {
                JsonObject vod = element.getAsJsonObject();
                rows.put(text(vod, "vod_name"), text(vod, "vod_pic") + "," + text(vod, "vod_remarks").replace(",", " ") + "," + text(vod, "vod_id"));
            }
        } catch (RuntimeException ignored) {
            // Not a video list: no rows.
        }
        return rows;
    }

    /**
     * The rows of a site's answer, each value ending in ",<site key>".
     */
    public static Map<String, String> parse(String body, String key) {
        Map<String, String> rows = parse(body);
        rows.replaceAll((name, value) -> value + "," + key);
        return rows;
    }

    public static String text(JsonObject vod, String name) {
        JsonElement value = vod.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
