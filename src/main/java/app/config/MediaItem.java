package app.config;

/**
 * An item of a vod grid, handed to the long-press listener of its presenter.
 */
public final class MediaItem {
}
