package app.config;

/**
 * An audio, video or subtitle track offered in the track list.
 */
public final class Track {
    public String name;
    public boolean selected;
    public boolean keepOpen;
}
