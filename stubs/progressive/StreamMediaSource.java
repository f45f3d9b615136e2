// Stand-in for the player library's progressive media source; the stand-in player keeps no timeline to refresh.
package progressive;

public class StreamMediaSource implements StreamPeriod.Listener {

    public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
    }
}
