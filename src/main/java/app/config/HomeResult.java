package app.config;

/**
 * The home screen's content once its load has finished; a fresh one means nothing was loaded.
 */
public final class HomeResult {
}
