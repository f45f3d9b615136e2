// Stand-in for the player library's audio renderer: only its event dispatcher and sink listener, which the dispatch classes reach.
package audio;

public class AudioRenderer {
    public AudioRendererEventListener.EventDispatcher eventDispatcher;

    public static class SinkListener implements AudioSink.Listener {
        public AudioRenderer this$0;
    }
}
