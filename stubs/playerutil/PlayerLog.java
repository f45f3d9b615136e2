// Stand-in for the player library's log helper: writes to the Android log.
package playerutil;

import android.util.Log;

public final class PlayerLog {

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
