package app.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.bean.EpisodeGroup;
import app.config.SiteBean;
import app.site.SiteManager;
import app.util.TextUtil;
import network.HttpClient;

/**
 * Reads the VOD sites' CMS API: the address of a query, a video's detail and an episode's play address.
 */
public final class DataStore {

    public static final class Holder {
        public static final DataStore INSTANCE = new DataStore();
    }

    /**
     * The API address of the site with this key plus the query, e.g. "ac=detail&wd=" + keyword.
     */
    public static String url(String key, String query) {
        String api = TextUtil.convertUrl(SiteManager.Holder.INSTANCE.getSite(key).getApi());
        return query.isEmpty() ? api : api + (api.contains("?") ? "&" : "?") + query;
    }

    /**
     * quick asks for titles only, otherwise for details.
     */
    public static String search(String key, String keyword, boolean quick) {
        return url(key, (quick ? "wd=" : "ac=detail&wd=") + URLEncoder.encode(keyword, StandardCharsets.UTF_8));
    }

    /**
     * The video with this id, or null when the site does not list it.
     */
    public JsonObject detail(String key, String id) throws IOException {
        JsonArray list = JsonParser.parseString(HttpClient.get(url(key, "ac=detail&ids=" + id))).getAsJsonObject().getAsJsonArray("list");
        return list.isEmpty() ? null : list.get(0).getAsJsonObject();
    }

    /**
     * The play address of the selected episode of the site's current source (a path is on the API server).
     */
    public String load(SiteBean site) {
        EpisodeGroup group = site.getEpisodeGroup();
        String item = group.getItems().get(group.position);
        return TextUtil.convertUrl(item.substring(item.indexOf('$') + 1));
    }
}
