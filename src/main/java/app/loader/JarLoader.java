package app.loader;

/**
 * The loader of a vod config's spider jar; kind is the slot it serves.
 */
public final class JarLoader {
    public final int kind;

    public JarLoader(int kind) {
        this.kind = kind;
    }
}
