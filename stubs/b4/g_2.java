// Stand-in for Room's RoomDatabase under its obfuscated name. A subclass hands in the open helper
// of its Android SQLite database (which makes the tables); b() is Room's check before a DAO call,
// c(), n() and l() begin, mark successful and end a transaction (they nest).
package b4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import f4.f_2;

public abstract class g_2 {

    public final SQLiteOpenHelper openHelper;

    protected g_2(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteDatabase getDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void b() {
        // Room checks here that no coroutine transaction is open; this app opens none.
    }

    public void c() {
        getDatabase().beginTransaction();
    }

    public void n() {
        getDatabase().setTransactionSuccessful();
    }

    public void l() {
        getDatabase().endTransaction();
    }

    public SQLiteStatement compileStatement(String sql) {
        return getDatabase().compileStatement(sql);
    }

    /**
     * Runs the query with its arguments bound by type (null, string or long), as Room does.
     */
    public Cursor query(i_2 query) {
        return getDatabase().rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(f_2.of(program));
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }
}
