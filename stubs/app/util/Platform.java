// Stand-in for the media3 util (renamed): the SDK level and the display locale.
package app.util;

import android.os.Build;

import java.util.Locale;

public final class Platform {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static Locale getDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }
}
