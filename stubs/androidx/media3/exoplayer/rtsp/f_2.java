// Stand-in for the media3 RTSP media period: only its session listener, which the response kind reports to.
package androidx.media3.exoplayer.rtsp;

public final class f_2 {

    public static final class b_2 {

        public void c(String message, Throwable cause) {
        }
    }
}
