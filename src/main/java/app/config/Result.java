package app.config;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A site's video list as its CMS API answers it: {"list": [{vod_id, vod_name, vod_pic, vod_remarks}]}.
 */
public final class Result {
    private List<JsonObject> list;
    private Style style;

    public List<JsonObject> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The answer's own style, else the given one.
     */
    public Style getStyle(Style style) {
        return this.style != null ? this.style : style;
    }
}
