package app.config;

/**
 * The settings a source provider hands to its sources.
 */
public final class SourceConfig {
}
