// Stand-in for the player library's audio-output event task (the name the second dispatch class uses); reports nothing.
package audio;

public final class AudioEventTask implements Runnable {

    public AudioEventTask(AudioRendererEventListener.EventDispatcher dispatcher, AudioOutput.OutputConfig config, int kind) {
    }

    @Override
    public void run() {
    }
}
