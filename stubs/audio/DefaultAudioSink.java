// Stand-in for the player library's default audio sink: only the release lock the dispatch class reads.
package audio;

public final class DefaultAudioSink {
    public static final Object releaseLock = new Object();
}
