// Stand-in for the player library's audio-track event task; the stand-in player reports no audio track.
package audio;

public final class AudioEventRunnable implements Runnable {

    public AudioEventRunnable(AudioRendererEventListener.EventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int kind) {
    }

    @Override
    public void run() {
    }
}
