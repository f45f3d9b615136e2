// Stand-in for the player library's seek map (the name the progressive kind uses).
package extractor;

public interface SeekIndex {

    long getDurationUs();

    boolean isSeekable();

    final class Unseekable implements SeekIndex {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }
    }
}
