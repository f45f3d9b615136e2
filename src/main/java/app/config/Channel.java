package app.config;

/**
 * A live channel.
 */
public final class Channel {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
