// Stand-in for the player library's media source: only its period id.
package mediasource;

public interface MediaSource {

    final class MediaPeriodId {

        public MediaPeriodId(Object periodUid) {
        }

        /**
         * The stand-in player plays no ads.
         */
        public boolean isAd() {
            return false;
        }
    }
}
