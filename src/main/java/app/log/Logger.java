/*
 * Writes each message as a warning under the tag TV; null is logged as "null".
 */
package app.log;

import android.util.Log;

public final class Logger {

    public static void log(String message) {
        Log.w("TV", String.valueOf(message));
    }
}
