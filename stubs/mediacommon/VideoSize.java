// Stand-in for the player library's video size value.
package mediacommon;

public final class VideoSize {
}
