package app.config;

/**
 * A live channel.
 */
public final class Channel {
    private String name;

    public String getName() {
        return name;
    }
}
