package app.player;

import app.media.MediaCache;

/**
 * The player's shared cache and source factories, which the player settings drop when the HTTP
 * option changes.
 */
public final class PlayerFactory {
    public static MediaCache cache;
    public static Object httpFactory;
    public static Object dataFactory;
    public static Object cacheFactory;
    public static Object renderFactory;
}
