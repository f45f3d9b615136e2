package app.config;

import java.util.ArrayList;
import java.util.List;

import app.bean.EpisodeGroup;

/**
 * A video site: its key and the items of its home page.
 */
public final class SiteBean {
    private String key;
    private List items;
    private String name;
    private String api;
    private Integer searchable;
    private Style style;
    // The video screen's play sources, the one in use and its resolved play address.
    public transient List<EpisodeGroup> groups = new ArrayList<>();
    public transient int group;
    public transient String url;

    public String getKey() {
        return key == null ? "" : key;
    }

    public List getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }

    public String getName() {
        return name == null ? getKey() : name;
    }

    public String getApi() {
        return api == null ? "" : api;
    }

    public boolean isSearchable() {
        return searchable == null || searchable != 0;
    }

    /**
     * The site's own style, "rect" cards when it names none.
     */
    public Style getStyle() {
        return style != null ? style : new Style("rect");
    }

    public Style resolveStyle(Style style) {
        return this.style != null ? this.style : style;
    }

    public boolean isEmpty() {
        return getKey().isEmpty();
    }

    public EpisodeGroup getEpisodeGroup() {
        return groups.isEmpty() ? new EpisodeGroup("") : groups.get(Math.min(group, groups.size() - 1));
    }

    public void apply(String url) {
        this.url = url;
    }
}
