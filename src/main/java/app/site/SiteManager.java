package app.site;

import com.zennovio.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.config.SiteBean;
import app.config.SiteRecord;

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

    /**
     * The sites to search: the user's switch (table Site) where one is set, else the site's own.
     */
    public List<SiteBean> getSearchable() {
        List<SiteBean> sites = new ArrayList<>();
        for (SiteBean site : getSites()) {
            Integer searchable = getRecord(site).getSearchable();
            if (searchable == null ? site.isSearchable() : searchable != 0) sites.add(site);
        }
        return sites;
    }

    /**
     * The switches kept for the site (table Site); a new row when it has none yet.
     */
    public SiteRecord getRecord(SiteBean site) {
        SiteRecord record = AppDatabase.get().siteDao().findByKey(site.getKey());
        if (record == null) {
            record = new SiteRecord();
            record.setKey(site.getKey());
        }
        record.setName(site.getName());
        return record;
    }
}
