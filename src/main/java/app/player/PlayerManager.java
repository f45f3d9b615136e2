package app.player;

import java.util.ArrayList;
import java.util.List;

import app.config.SiteBean;
import app.config.Track;
import pathing.ConnectionMonitor;

/**
 * The video and live screens' player on the stand-in renderer (which decodes nothing, so a video
 * stays where play started it): what plays, from where, and the tracks offered.
 */
public final class PlayerManager implements ConnectionMonitor.Listener {
    public final List<Track> tracks = new ArrayList<>();
    public String url;
    private Integer position;
    private long start;

    public void play(SiteBean site, String flag, int position) {
        play(site.url, position);
    }

    // Plays url from position (ms), from the start when it is below 0.
    public void play(String url, int position) {
        this.url = url;
        this.position = null;
        start = Math.max(position, 0);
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
        return start;
    }

    // The stand-in renderer shows no track, so a choice changes nothing.
    public void setTracks(List<Track> tracks) {
    }
}
