// Stand-in for the player library's player interface and its listener; the stand-in player sends no event.
package media;

public interface Player {

    interface Listener {

        void onEvents(Events events);

        void onOptionsChanged(Object options);

        void onStateChanged(PlayerState state);

        void onAttributesChanged(Attributes attributes);

        void onMediaInfoChanged(MediaInfo info);
    }

    final class Events {

        public Events(EventFlags flags) {
        }
    }
}
