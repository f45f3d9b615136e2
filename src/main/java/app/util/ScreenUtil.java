package app.util;

import com.zennovio.android.tv.App;

/**
 * Resources and screen size of the application context.
 */
public final class ScreenUtil {

    /**
     * With no arguments the text is taken as it is, so a literal % needs no escaping.
     */
    public static String getString(int resId, Object... args) {
        return args.length == 0 ? App.instance.getString(resId) : App.instance.getString(resId, args);
    }

    public static String[] getStringArray(int resId) {
        return App.instance.getResources().getStringArray(resId);
    }

    public static int getScreenWidth() {
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }
}
