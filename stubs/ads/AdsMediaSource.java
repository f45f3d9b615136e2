// Stand-in for the player library's ads media source: only the child period id the dispatch class reads.
package ads;

import mediasource.MediaSource;

public final class AdsMediaSource {
    public static final MediaSource.MediaPeriodId CHILD_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
}
