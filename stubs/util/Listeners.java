// Stand-in for the media3 listener set (renamed): only the two event interfaces its callbacks implement.
package util;

import media.EventFlags;

public final class Listeners {

    public interface Event {
        void invoke(Object listener);
    }

    public interface FlagsEvent {
        void attachSession(Object listener, EventFlags flags);
    }
}
