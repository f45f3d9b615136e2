// Stand-in for Room's DBUtil under its obfuscated name: a(db, query) runs a query.
package d4;

import android.database.Cursor;

import b4.g_2;
import b4.i_2;

public final class b_2 {

    public static Cursor a(g_2 db, i_2 query) {
        return db.query(query);
    }
}
