package app.config;

import java.util.List;

/**
 * A live channel and its addresses (url of the live list).
 */
public final class Channel {
    private String name;
    private String logo;
    private List<String> url;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * The first address, or "" when the channel has none.
     */
    public String getUrl() {
        return url == null || url.isEmpty() ? "" : url.get(0);
    }
}
