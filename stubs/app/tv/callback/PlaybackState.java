// Stand-in for the player library's playback info: the timeline, period and positions the update kind reads.
package app.tv.callback;

import media.MediaTimeline;
import mediasource.MediaSource;

public final class PlaybackState {
    public MediaTimeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long discontinuityStartPositionUs;
    public long positionUs;
}
