// Stand-in for the player library's track format (the name the DRM kind uses).
package media;

public final class TrackFormat {
}
