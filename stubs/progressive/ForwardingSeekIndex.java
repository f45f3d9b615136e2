// Stand-in for the player library's forwarding seek map: answers seeks like the wrapped map, with the period's duration.
package progressive;

import extractor.SeekIndex;

public final class ForwardingSeekIndex implements SeekIndex {
    private final StreamPeriod period;
    private final SeekIndex wrapped;

    public ForwardingSeekIndex(StreamPeriod period, SeekIndex wrapped) {
        this.period = period;
        this.wrapped = wrapped;
    }

    @Override
    public long getDurationUs() {
        return period.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return wrapped.isSeekable();
    }
}
