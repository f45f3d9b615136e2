package app.site;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zennovio.android.tv.App;

import java.util.List;

import app.config.ChannelGroup;
import app.config.ConfigEntry;
import app.util.TextUtil;
import app.tv.callback.TaskCallback;
import network.HttpClient;

/**
 * Loads a live list (TaskRunnable kind 19, in the background): JSON [{"name", "channels": [...]}].
 */
public final class SiteParseTask {
    public final ConfigEntry config;

    public SiteParseTask(ConfigEntry config) {
        this.config = config;
    }

    /**
     * The text at the config's address, or null once the callback was told that there is none
     * (ConfigActionTask 3) or that it could not be fetched (ConfigErrorTask 0).
     */
    static String download(ConfigEntry config, TaskCallback callback) {
        if (config == null || TextUtils.isEmpty(config.getUrl())) {
            App.postToMain(new ConfigActionTask(callback, 3));
            return null;
        }
        try {
            return HttpClient.get(TextUtil.convertUrl(config.getUrl()));
        } catch (Throwable e) {
            App.postToMain(new ConfigErrorTask(callback, e, 0));
            return null;
        }
    }

    public void parse(TaskCallback callback) {
        String body = download(config, callback);
        if (body == null) return;
        try {
            List<ChannelGroup> groups = App.instance.gson.fromJson(body, new TypeToken<List<ChannelGroup>>() {}.getType());
            LiveSourceManager.Holder.INSTANCE.current = groups;
            App.postToMain(new ConfigResultTask(callback, 1));
        } catch (Throwable e) {
            App.postToMain(new ConfigErrorTask(callback, e, 1));
        }
    }
}
