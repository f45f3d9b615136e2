// Stand-in for the player library's video frame release helper: holds the display timing that the refresh-rate callback sets.
package video;

import android.view.Display;

public final class FrameReleaseScheduler {
    public long refreshPeriod;
    public long frameInterval;

    public static final class DisplayWatcher {

        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
