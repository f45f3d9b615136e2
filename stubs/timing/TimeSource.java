// Stand-in for the player library's time source: only its converter type.
package timing;

public final class TimeSource {

    public interface Converter {
        long translate(long timeUs);
    }
}
