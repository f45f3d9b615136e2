// Stand-in for Room's CursorUtil under its obfuscated name: a(cursor, name) is the column index,
// or IllegalArgumentException when the column is missing.
package d4;

import android.database.Cursor;

public final class a_2 {

    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
