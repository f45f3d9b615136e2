package app.config;

import java.util.ArrayList;
import java.util.List;

/**
 * A video site: its key and the items of its home page.
 */
public final class SiteBean {
    private String key;
    private List items;

    public String getKey() {
        return key == null ? "" : key;
    }

    public List getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }
}
