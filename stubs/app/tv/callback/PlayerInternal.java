// Stand-in for the player library's internal player: only its playback info update.
package app.tv.callback;

public final class PlayerInternal {

    public static final class PlaybackInfoUpdate {
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;
        public PlaybackState playbackInfo;
    }
}
