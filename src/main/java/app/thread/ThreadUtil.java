/*
 * Reports whether the calling thread's Looper is not the main Looper; a thread without a Looper
 * gets null from myLooper, so it also counts as background.
 */
package app.thread;

import android.os.Looper;

public final class ThreadUtil {

    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
