// Stand-in for the player library's value for the player's media metadata.
package media;

public final class MediaInfo {
}
