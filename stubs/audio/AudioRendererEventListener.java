// Stand-in for the player library's audio renderer event listener; the stand-in player decodes no audio, so no event is sent.
package audio;

import android.os.Handler;

import app.tv.callback.DecoderCounters;

public interface AudioRendererEventListener {

    void onAudioCodecError(Exception error);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioDecoderReleased(String decoderName);

    final class EventDispatcher {
        public Handler handler;
        public AudioRendererEventListener listener;
    }
}
