// Stand-in for the player library's progressive media period: the fields the seek-map kind updates; it loads nothing.
package progressive;

import extractor.SeekIndex;

public class StreamPeriod {
    public SeekIndex seekIndex;
    public Object metadata;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public boolean prepared;
    public int dataType;
    public Listener listener;

    public void maybeFinishPrepare() {
    }

    public interface Listener {
    }
}
