// Stand-in for the player library's RTSP DESCRIBE response.
package streaming;

import java.util.List;

import androidx.media3.exoplayer.rtsp.e_2;

public final class DescribeResult {
    public final e_2 headers;
    public final int status;
    public final List<String> description;

    public DescribeResult(e_2 headers, int status, List<String> description) {
        this.headers = headers;
        this.status = status;
        this.description = description;
    }
}
