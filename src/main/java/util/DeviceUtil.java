/*
 * Tells whether this app is the one Android resolves as the default for the home intent.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class DeviceUtil {

    /**
     * True when this app is the device's default home screen (the "desktop").
     */
    public static boolean isDesktop(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        // The result is false when nothing resolves, when the match has no activity info, or when
        // it belongs to another package.
        return info != null && info.activityInfo != null && context.getPackageName().equals(info.activityInfo.packageName);
    }
}
