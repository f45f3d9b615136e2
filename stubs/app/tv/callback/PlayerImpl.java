// Stand-in for the player library's player: the pending state the update kind folds in; it notifies no listener.
package app.tv.callback;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;
import mediasource.MediaSource;

public class PlayerImpl {
    public final List<HolderSnapshot> holderSnapshots = new ArrayList<>();
    public PlaybackState playbackInfo;
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;

    public long toWindowPosition(MediaTimeline timeline, MediaSource.MediaPeriodId periodId, long positionUs) {
        // Returns the period position unchanged, whereas the library adds the period's offset
        // within its window.
        return positionUs;
    }

    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
            int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        this.playbackInfo = playbackInfo;
    }

    public static final class HolderSnapshot {
        public MediaTimeline timeline;
    }
}
