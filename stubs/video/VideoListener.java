// Stand-in for the player library's video event listener (the name the second dispatch class uses); no event is sent.
package video;

import app.tv.callback.DecoderStats;
import media.FrameSize;

public interface VideoListener {

    void onVideoCodecError(Exception error);

    void onVideoCounters(DecoderStats counters);

    void onVideoSizeChanged(FrameSize size);

    final class EventDispatcher {
        public VideoListener listener;
    }
}
