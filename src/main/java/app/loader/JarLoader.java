package app.loader;

/**
 * The loader of a vod config's spider jar; the vod config names no jar, so it loads nothing.
 */
public final class JarLoader {

    public JarLoader(int kind) {
    }
}
