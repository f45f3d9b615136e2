// Stand-in for Glide's GifDrawable with the internals the GIF-to-bytes transcoder reads:
// state.frameLoader.gifDecoder, the real GIF decoder holding the source bytes.
package gif;

import com.bumptech.glide.gifdecoder.GifDecoder;

public class GifDrawable {

    public GifState state;

    public static class GifState {
        public FrameLoader frameLoader;
    }

    public static class FrameLoader {
        public GifDecoder gifDecoder;
    }
}
