package app.player;

import app.media.MediaCache;

/**
 * The player's shared cache and source factories; the player settings drop them when the HTTP
 * stack changes, so the next playback builds them anew.
 */
public final class PlayerFactory {
    public static MediaCache cache;
    public static Object httpFactory;
    public static Object dataFactory;
    public static Object cacheFactory;
    public static Object renderFactory;
}
