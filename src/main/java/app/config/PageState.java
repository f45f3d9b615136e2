package app.config;

/**
 * Where a list was left: the selected position.
 */
public final class PageState {
    public int position;
}
