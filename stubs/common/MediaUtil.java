// Stand-in for the player library's util under the name the second dispatch class uses: SDK level and locale-free formatting.
package common;

import android.os.Build;

import java.util.Locale;

public final class MediaUtil {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
