/*
 * Wraps ContextCompat.checkSelfPermission, giving the grant result for one permission in the given
 * context.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextPermissions {

    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
