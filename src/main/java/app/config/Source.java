package app.config;

/**
 * A playback source: its id and, when it comes from a provider, that provider.
 */
public final class Source {
    private String id;
    private Provider provider;

    public String getId() {
        return id;
    }

    public Provider getProvider() {
        return provider;
    }

    public interface Provider {
        SourceConfig getConfig();
    }
}
