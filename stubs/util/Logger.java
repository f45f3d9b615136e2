// Stand-in for the media3 log helper (renamed): writes to the Android log.
package util;

import android.util.Log;

public final class Logger {

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
