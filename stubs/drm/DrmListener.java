// Stand-in for the player library's DRM session event listener; the stand-in player opens no DRM session.
package drm;

import mediasource.MediaSource;

public interface DrmListener {

    void onDrmSessionEvent(int windowIndex, MediaSource.MediaPeriodId periodId);

    final class EventDispatcher {
        public int windowIndex;
        public MediaSource.MediaPeriodId periodId;
    }
}
