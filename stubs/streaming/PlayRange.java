// Stand-in for the player library's RTSP play range: keeps the Range header text.
package streaming;

public final class PlayRange {
    public static final PlayRange DEFAULT = new PlayRange("npt=0-");

    public final String value;

    private PlayRange(String value) {
        this.value = value;
    }

    public static PlayRange parse(String range) {
        return new PlayRange(range);
    }
}
