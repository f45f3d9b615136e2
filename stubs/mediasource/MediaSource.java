// Stand-in for the player library's media source: only its period id.
package mediasource;

public interface MediaSource {

    final class MediaPeriodId {
        public final Object periodUid;
        public final int adGroupIndex;

        public MediaPeriodId(Object periodUid) {
            this.periodUid = periodUid;
            this.adGroupIndex = -1;
        }

        public boolean isAd() {
            return adGroupIndex != -1;
        }
    }
}
