package z;

import android.content.Context;

/**
 * Stand-in for an outside library under an obfuscated name that the application sets up at launch
 * with a default label ("預設"); the library can't be had here, so it takes the settings and does
 * nothing with them.
 */
public final class m_2 {

    public m_2(Context context) {
    }

    public void b(l_2 config) {
    }
}
