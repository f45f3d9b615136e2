// Stand-in for the player library's MIME type helpers: track type from a MIME type, and the first audio or video MIME type in a codecs string.
package app.media;

public final class MimeTypeUtil {
    private static final String[][] CODECS = {
            {"avc1", "video/avc"}, {"avc3", "video/avc"}, {"hev1", "video/hevc"}, {"hvc1", "video/hevc"},
            {"vp09", "video/x-vnd.on2.vp9"}, {"av01", "video/av01"}, {"mp4a", "audio/mp4a-latm"},
            {"ac-3", "audio/ac3"}, {"ec-3", "audio/eac3"}, {"opus", "audio/opus"}, {"flac", "audio/flac"}};

    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        // Text and image types give -1 here, while media3's MimeTypes.getTrackType gives them its
        // text (3) and image (4) track types.
        return mimeType.startsWith("video/") ? 2 : -1;
    }

    public static String getVideoMimeType(String codecs) {
        return findMimeType(codecs, "video/");
    }

    public static String getAudioMimeType(String codecs) {
        return findMimeType(codecs, "audio/");
    }

    private static String findMimeType(String codecs, String prefix) {
        if (codecs == null) {
            return null;
        }
        for (String codec : codecs.split(",")) {
            String name = codec.trim().toLowerCase();
            for (String[] entry : CODECS) {
                if (name.startsWith(entry[0]) && entry[1].startsWith(prefix)) {
                    return entry[1];
                }
            }
        }
        return null;
    }
}
