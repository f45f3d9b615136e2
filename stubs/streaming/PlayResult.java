// Stand-in for the player library's RTSP PLAY response (the stand-in client reads none of it).
package streaming;

import collect.FixedList;

public final class PlayResult {

    public PlayResult(int status, PlayRange range, FixedList rtpInfos) {
    }
}
