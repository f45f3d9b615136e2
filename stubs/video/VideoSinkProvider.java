// Stand-in for the player library's video sink provider: only the sink's size listener, which the dispatch class reads.
package video;

public final class VideoSinkProvider {

    public static final class VideoSinkImpl {
        public VideoSizeListener listener;
    }
}
