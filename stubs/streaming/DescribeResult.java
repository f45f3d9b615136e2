// Stand-in for the player library's RTSP DESCRIBE response (the stand-in client reads none of it).
package streaming;

import java.util.List;

import androidx.media3.exoplayer.rtsp.e_2;

public final class DescribeResult {

    public DescribeResult(e_2 headers, int status, List<String> description) {
    }
}
