// Stand-in for the player library's audio-output event task (the name the second dispatch class uses); reports nothing.
package audio;

public final class AudioEventTask implements Runnable {
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioOutput.OutputConfig config;
    public final int kind;

    public AudioEventTask(AudioRendererEventListener.EventDispatcher dispatcher, AudioOutput.OutputConfig config, int kind) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
