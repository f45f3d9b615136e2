// Stand-in for the player library's video size listener.
package video;

import mediacommon.VideoSize;

public interface VideoSizeListener {

    void onVideoSizeChanged(VideoSize size);
}
