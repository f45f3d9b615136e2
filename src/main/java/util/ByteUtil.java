package util;

/**
 * Bytes of the pictures the server config names, as the server sends them.
 */
public final class ByteUtil {

    public static byte[] decode(byte[] data) {
        return data;
    }
}
