// Stand-in for the player library's player interface (the name the second control view uses): commands and track parameters.
package app.media;

public interface PlaybackController {

    boolean isCommandAvailable(int command);

    TrackParameters getTrackParameters();

    void setTrackParameters(TrackParameters parameters);
}
