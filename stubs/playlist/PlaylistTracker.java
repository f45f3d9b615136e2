// Stand-in for the player library's HLS playlist tracker; the stand-in player loads no playlist.
package playlist;

import android.net.Uri;

public final class PlaylistTracker {

    public static final class PlaylistBundle {
        public boolean loadPending;

        public void loadPlaylist(Uri playlistUri) {
        }
    }
}
