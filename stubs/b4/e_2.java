// Stand-in for Room's EntityInsertionAdapter and EntityDeletionOrUpdateAdapter, which R8 merged
// under one obfuscated name (kind 1 inserts, kind 0 updates or deletes). c() gives the SQL and
// e(..) binds an entity to it; g(..) inserts one, f(..) updates or deletes one.
package b4;

import android.database.sqlite.SQLiteStatement;

import f4.f_2;

public abstract class e_2 {

    public final g_2 db;

    public e_2(g_2 db, int kind) {
        this.db = db;
    }

    public abstract String c();

    public abstract void e(f_2 statement, Object entity);

    /**
     * Returns the new row id, or -1 when the row was not inserted (e.g. INSERT OR IGNORE).
     */
    public long g(Object entity) {
        SQLiteStatement statement = db.compileStatement(c());
        try {
            e(f_2.of(statement), entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /**
     * Returns the number of rows changed.
     */
    public int f(Object entity) {
        SQLiteStatement statement = db.compileStatement(c());
        try {
            e(f_2.of(statement), entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
