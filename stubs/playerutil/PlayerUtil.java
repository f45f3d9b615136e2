// Stand-in for the player library's util: the SDK level it reads.
package playerutil;

import android.os.Build;

public final class PlayerUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
