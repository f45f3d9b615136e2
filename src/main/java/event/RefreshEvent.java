package event;

/**
 * Asks the screens listening on the EventBus to reload a part: 1 home site, 3 quality, 4 wallpaper,
 * 5 history, 6 favourites, 7 picture size.
 */
public final class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
