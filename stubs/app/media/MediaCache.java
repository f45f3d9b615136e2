// Stand-in for the player library's media cache: the stand-in player caches nothing, so release has nothing to free.
package app.media;

public final class MediaCache {

    public void release() {
    }
}
