// Stand-in for the player library's RTSP PLAY response.
package streaming;

import collect.FixedList;

public final class PlayResult {
    public final int status;
    public final PlayRange range;
    public final FixedList rtpInfos;

    public PlayResult(int status, PlayRange range, FixedList rtpInfos) {
        this.status = status;
        this.range = range;
        this.rtpInfos = rtpInfos;
    }
}
