// Stand-in for the player library's RTSP PLAY response (the stand-in client reads none of it).
package streaming;

import com.google.common.collect.ImmutableList;

public final class PlayResult {

    public PlayResult(int status, PlayRange range, ImmutableList rtpInfos) {
    }
}
