package z;

import android.content.Context;

/**
 * Keeps the start-up settings the application passes in at launch.
 */
public final class m_2 {
    public final Context context;
    public l_2 config;

    public m_2(Context context) {
        this.context = context;
    }

    public void b(l_2 config) {
        this.config = config;
    }
}
