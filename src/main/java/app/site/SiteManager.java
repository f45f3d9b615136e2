package app.site;

import java.util.ArrayList;
import java.util.List;

import app.config.SiteBean;

/**
 * Looks up the sites of the loaded vod config by key.
 */
public final class SiteManager {

    public static final class Holder {
        public static final SiteManager INSTANCE = new SiteManager();
    }

    public List<SiteBean> getSites() {
        List<SiteBean> sites = SiteDataTask.Holder.INSTANCE.sites;
        return sites == null ? new ArrayList<>() : sites;
    }

    /**
     * An empty site when no site has this key.
     */
    public SiteBean getSite(String key) {
        for (SiteBean site : getSites()) {
            if (site.getKey().equals(key)) return site;
        }
        return new SiteBean();
    }
}
