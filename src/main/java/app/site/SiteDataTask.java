package app.site;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zennovio.android.tv.App;

import java.util.List;

import app.config.ConfigEntry;
import app.config.SiteBean;
import app.loader.JarLoader;
import app.loader.JsLoader;
import app.loader.PyLoader;
import app.tv.callback.TaskCallback;
import settings.PlayerSettings;

/**
 * The vod config (VodManager): the store JSON of the latest vod ConfigEntry, {"sites": [...]}.
 * fetch (TaskRunnable kind 18, in the background) loads it and picks the home site: the stored one
 * ("home") when the config has it, else the first site.
 */
public final class SiteDataTask {

    public static final class Holder {
        public static final SiteDataTask INSTANCE = new SiteDataTask();
    }

    public ConfigEntry config;
    public SiteBean homeSite;
    public JsonObject lastParse;
    public String wallUrl;
    public String notice;
    public List<SiteBean> sites;
    public List<JsonObject> parses;
    public List<String> hosts;
    public List<JsonObject> rules;
    public List<String> flags;
    public JarLoader jarLoader;
    public PyLoader pyLoader;
    public JsLoader jsLoader;
    public boolean loadLive;

    public void fetch(TaskCallback callback) {
        String body = SiteParseTask.download(config, callback);
        if (body == null) return;
        try {
            JsonObject store = JsonParser.parseString(body).getAsJsonObject();
            sites = App.instance.gson.fromJson(store.get("sites"), new TypeToken<List<SiteBean>>() {}.getType());
            SiteBean stored = SiteManager.Holder.INSTANCE.getSite(PlayerSettings.getString("home"));
            homeSite = !stored.isEmpty() ? stored : sites.isEmpty() ? null : sites.get(0);
            ProfileUtil.Holder.INSTANCE.home = homeSite;
            App.postToMain(new ConfigResultTask(callback, 1));
        } catch (Throwable e) {
            App.postToMain(new ConfigErrorTask(callback, e, 1));
        }
    }
}
