// Stand-in for the player library's timeline.
package media;

public abstract class MediaTimeline {

    public abstract boolean isEmpty();
}
