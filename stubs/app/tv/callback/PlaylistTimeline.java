// Stand-in for the player library's playlist timeline: the child timelines in playlist order.
package app.tv.callback;

import media.MediaTimeline;

public final class PlaylistTimeline extends MediaTimeline {
    public MediaTimeline[] timelines = new MediaTimeline[0];

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
