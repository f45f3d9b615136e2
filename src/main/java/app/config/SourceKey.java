/*
 * Immutable key naming a source by its id and a list position, with the source's provider config
 * carried alongside; it serves as a map key through equals and hashCode.
 */
package app.config;

public final class SourceKey {
    public final String sourceId;

    public final SourceConfig sourceConfig;
    public final int position;
    public SourceKey(Source source, int position) {
        this.sourceId = source.getId();
        this.sourceConfig = (source.getProvider() != null) ? source.getProvider().getConfig() : null;
        this.position = position;
    }

    /**
     * Only the id and position are compared, in equals and hashCode alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SourceKey)) return false;

        SourceKey other = (SourceKey) o;
        return this.sourceId.equals(other.sourceId) && this.position == other.position;
    }

    @Override
    public final int hashCode() {
        // Example: id "a" (hash 97) at position 2 hashes to 31*97+2 = 3009.
        return 31 * this.sourceId.hashCode() + this.position;
    }
}
