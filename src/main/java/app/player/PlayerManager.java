package app.player;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import app.config.SiteBean;
import app.config.Track;
import pathing.ConnectionMonitor;

/**
 * The video screen's player on the stand-in renderer (which decodes nothing): what plays, from
 * where, for how long, and the tracks offered and chosen.
 */
public final class PlayerManager implements ConnectionMonitor.Listener {
    public final List<Track> tracks = new ArrayList<>();
    public List<Track> selected = new ArrayList<>();
    public String url;
    public String flag;
    private Integer position;
    private long start;
    private long startedAt;

    public void play(SiteBean site, String flag, int position) {
        this.url = site.url;
        this.flag = flag;
        this.position = null;
        start = Math.max(position, 0);
        startedAt = SystemClock.elapsedRealtime();
    }

    /**
     * A resume position (ms) waits for the next play.
     */
    public boolean hasPosition() {
        return position != null;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = (int) position;
    }

    public long getCurrent() {
        return startedAt == 0 ? start : start + SystemClock.elapsedRealtime() - startedAt;
    }

    public void pause() {
        start = getCurrent();
        startedAt = 0;
    }

    public void setTracks(List<Track> tracks) {
        selected = tracks;
    }
}
