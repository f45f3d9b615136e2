package app.site;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Flushable;
import java.io.IOException;

import app.config.ConfigEntry;
import app.dispatch2.DispatchRunnable;
import app.util.FileUtil;
import app.util.TextUtil;
import app.tv.callback.TaskCallback;
import event.RefreshEvent;
import network.HttpClient;
import okhttp3.Request;
import okhttp3.Response;
import settings.PlayerSettings;

/**
 * The wallpaper settings. Wallpaper 0 is the picture downloaded from the wallpaper config
 * (config type 2) into FileUtil.configFile(0); 1 to 4 are the built-in ones. load refreshes the
 * downloaded picture in the background (DispatchRunnable kind 16) and reports to the callback on
 * the main thread. A change of wallpaper is told to the screens with RefreshEvent 4.
 */
public final class CacheSettings {

    public static final class Holder {
        public static final CacheSettings INSTANCE = new CacheSettings();
    }

    public ConfigEntry config;
    // Writes the settings a refresh stored through to disk.
    public final Flushable store = () -> PlayerSettings.getPrefs().edit().commit();

    public void load(TaskCallback callback) {
        App.runInBackground(new DispatchRunnable(this, callback, 16));
    }

    public void apply(ConfigEntry config) {
        this.config = config;
    }

    /**
     * Downloads the picture of the wallpaper config into file; without an address the file is
     * removed.
     */
    public void load(File file) throws IOException {
        ConfigEntry entry = config != null ? config : AppDatabase.get().getConfigDao().find(2);
        String url = entry == null ? "" : entry.getUrl();
        if (url.isEmpty()) {
            file.delete();
            return;
        }
        try (Response response = HttpClient.Holder.INSTANCE.client.newCall(new Request.Builder().url(TextUtil.convertUrl(url)).build()).execute()) {
            if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
            FileUtil.writeBytes(file, response.body().bytes());
        }
    }

    public static void refresh(int wall) {
        PlayerSettings.put("wall", wall);
        EventBus.getDefault().post(new RefreshEvent(4));
    }

    /**
     * A built-in wallpaper chosen in the settings.
     */
    public static void update(int wall) {
        refresh(wall);
    }

    /**
     * Drops the downloaded picture and shows built-in wallpaper wall.
     */
    public static void reset(int wall) {
        FileUtil.configFile(0).delete();
        refresh(wall);
    }
}
