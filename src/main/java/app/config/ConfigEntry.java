package app.config;

import com.zennovio.android.tv.db.AppDatabase;

import java.util.List;

/**
 * A row of table Config: a config address the user or the server added. type 0 is a vod config,
 * 1 a live list, 2 a wallpaper source. The most recently used one of a type has the latest time.
 */
public final class ConfigEntry {
    private int id;
    private int type;
    private long time;
    private String url;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setValue(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Marks the entry as just used and writes it; a new entry gets its id here.
     */
    public ConfigEntry save() {
        time = System.currentTimeMillis();
        if (id == 0) {
            id = AppDatabase.get().getConfigDao().insert(this).intValue();
        } else {
            AppDatabase.get().getConfigDao().update(this);
        }
        return this;
    }

    /**
     * Newest first.
     */
    public static List<ConfigEntry> getAll(int type) {
        return AppDatabase.get().getConfigDao().findByType(type);
    }

    public static ConfigEntry find(String url, int type) {
        return AppDatabase.get().getConfigDao().find(url, type);
    }

    public static void delete(String url, int type) {
        AppDatabase.get().getConfigDao().delete(url, type);
    }

    /**
     * The entry of this type and address, renamed to name when it exists, otherwise a new one.
     */
    public static ConfigEntry create(int type, String url, String name) {
        ConfigEntry entry = find(url, type);
        if (entry == null) {
            entry = new ConfigEntry();
            entry.type = type;
            entry.url = url;
        }
        entry.name = name;
        return entry.save();
    }
}
