// Stand-in for the player library's video renderer event listener; the stand-in player decodes no video, so no event is sent.
package video;

import app.tv.callback.DecoderCounters;

public interface VideoRendererEventListener {

    void onVideoDisabled(DecoderCounters counters);

    void onVideoDecoderReleased(String decoderName);

    final class EventDispatcher {
        public VideoRendererEventListener listener;
    }
}
