package g0;

import android.os.Handler;
import android.os.Looper;

/**
 * HandlerCompat.createAsync for API 28 and later.
 */
public final class f_2 {

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
