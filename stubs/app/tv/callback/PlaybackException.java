// Stand-in for the player library's playback exception.
package app.tv.callback;

public class PlaybackException extends Exception {
}
