// Stand-in for the player library's audio sink types; the stand-in player writes no audio.
package audio;

public interface AudioSink {

    interface Listener {
    }

    final class AudioTrackConfig {
    }
}
