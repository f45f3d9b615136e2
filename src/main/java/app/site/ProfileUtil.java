package app.site;

import com.zennovio.android.tv.db.AppDatabase;

import app.config.ConfigEntry;
import app.config.SiteBean;

/**
 * The profile in use: the most recently used vod config, whose id tags history rows, and the home
 * site that its loader picked.
 */
public final class ProfileUtil {
    public SiteBean home;

    /**
     * Null until a vod config has been stored.
     */
    public ConfigEntry current() {
        return AppDatabase.get().getConfigDao().find(0);
    }

    /**
     * An empty site (key "") until the vod loader sets one.
     */
    public SiteBean getHome() {
        return home == null ? new SiteBean() : home;
    }

    /**
     * 0 when no vod config is stored.
     */
    public static int getProfileId() {
        ConfigEntry profile = Holder.INSTANCE.current();
        return profile == null ? 0 : profile.getId();
    }

    public static final class Holder {
        public static final ProfileUtil INSTANCE = new ProfileUtil();
    }
}
