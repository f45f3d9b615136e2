package z;

import android.content.Context;

/**
 * Takes the start-up settings the application passes in at launch; nothing reads them back.
 */
public final class m_2 {

    public m_2(Context context) {
    }

    public void b(l_2 config) {
    }
}
