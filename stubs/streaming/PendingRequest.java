// Stand-in for the player library's RTSP request: its method and headers.
package streaming;

import android.net.Uri;

import androidx.media3.exoplayer.rtsp.e_2;

public final class PendingRequest {
    public final int method;
    public final e_2 headers;

    public PendingRequest(int method, e_2 headers, Uri uri) {
        this.method = method;
        this.headers = headers;
    }
}
