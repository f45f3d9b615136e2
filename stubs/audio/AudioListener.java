// Stand-in for the player library's audio event listener (the name the second dispatch class uses); no event is sent.
package audio;

import app.tv.callback.DecoderStats;

public interface AudioListener {

    void onAudioCounters(DecoderStats counters);

    void onAudioError(Exception error);

    final class EventDispatcher {
        public AudioListener listener;
    }
}
