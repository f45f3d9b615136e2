package app.util;

/**
 * Reads the text pushed to the device (the clipboard of the push screen). A plain address or
 * text is used as it is; no hidden encoding is decoded.
 */
public final class TextCodec {

    public static String decode(String text) {
        return text.trim();
    }
}
