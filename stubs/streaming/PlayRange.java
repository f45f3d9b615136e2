// Stand-in for the player library's RTSP play range (the stand-in client plays from the start).
package streaming;

public final class PlayRange {
    public static final PlayRange DEFAULT = new PlayRange();

    public static PlayRange parse(String range) {
        return DEFAULT;
    }
}
