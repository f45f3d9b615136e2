// Stand-in for the player library's track format (the name the track label formatter uses); -1 marks an unset number.
package app.media;

public final class TrackFormat {
    public String sampleMimeType;
    public String codecs;
    public String language;
    public String label;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public int roleFlags;
}
