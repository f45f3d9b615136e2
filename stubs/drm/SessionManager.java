// Stand-in for the player library's DRM session manager; the stand-in player acquires no session.
package drm;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import media.TrackFormat;

public class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<PreacquiredSession> preacquiredSessions = new HashSet<>();

    /**
     * Always null here, unlike the player library, which acquires a session for formats carrying
     * DRM data.
     */
    public Object acquireSession(Looper looper, DrmListener.EventDispatcher eventDispatcher, TrackFormat format, boolean shouldReportAcquire) {
        return null;
    }

    public static final class PreacquiredSession {
        public SessionManager this$0;
        public DrmListener.EventDispatcher eventDispatcher;
        public Object session;
        public boolean released;
    }
}
