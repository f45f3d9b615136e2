package app.loader;

/**
 * The VOD manager's script loader slot; kind tells which loader it stands for (2 = JavaScript).
 */
public final class JsLoader {

    public JsLoader(int kind) {
    }
}
