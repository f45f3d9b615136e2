// Stand-in for the media3 RTSP media source: only its two failure types; the stand-in player opens no RTSP stream.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public final class RtspMediaSource {

    public static class c_2 extends IOException {

        public c_2(String message) {
            super(message);
        }

        public c_2(Throwable cause) {
            super(cause);
        }
    }

    public static final class d extends c_2 {

        public d(String message) {
            super(message);
        }
    }
}
