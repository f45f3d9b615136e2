// Stand-in for the player library's value for the player's playback state.
package media;

public final class PlayerState {
}
