// Stand-in for the player library's audio output types (the names the second dispatch class uses); no audio is written.
package audio;

public interface AudioOutput {

    interface Listener {
    }

    final class OutputConfig {
    }
}
