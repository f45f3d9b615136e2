// Stand-in for the player library's video frame size value.
package media;

public final class FrameSize {
}
