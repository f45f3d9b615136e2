package app.site;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.config.ChannelGroup;
import app.config.ConfigEntry;
import app.config.LiveRecord;
import app.dispatch.TaskRunnable;
import app.tv.callback.TaskCallback;

/**
 * The live list: the latest live ConfigEntry (type 1) and, once loaded, its channel groups.
 */
public final class LiveSourceManager {

    public static final class Holder {
        public static final LiveSourceManager INSTANCE = new LiveSourceManager();
    }

    public ConfigEntry config;
    public List<ChannelGroup> current;
    private List<LiveRecord> sources;

    public void init() {
        config = AppDatabase.get().getConfigDao().find(1);
        sources = null;
    }

    public void load(TaskCallback callback) {
        App.runInBackground(new TaskRunnable(new SiteParseTask(config), callback, 19));
    }

    /**
     * A live source per live config, with the switches kept for its name (table Live); made once
     * per init, so the live dialog and its handlers share the same objects.
     */
    public List<LiveRecord> getSources() {
        if (sources != null) return sources;
        sources = new ArrayList<>();
        for (ConfigEntry entry : ConfigEntry.getAll(1)) {
            LiveRecord source = AppDatabase.get().liveDao().findByName(entry.getName());
            if (source == null) {
                source = new LiveRecord();
                source.setName(entry.getName());
            }
            sources.add(source);
        }
        return sources;
    }
}
