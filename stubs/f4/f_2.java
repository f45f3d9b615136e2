// Stand-in for androidx.sqlite's SupportSQLiteProgram under its obfuscated name: K binds null,
// b a string, i a long, at a 1-based index.
package f4;

import android.database.sqlite.SQLiteProgram;

public interface f_2 {

    void K(int index);

    void b(int index, String value);

    void i(int index, long value);

    /**
     * Binds straight into a compiled statement or query of Android's SQLite.
     */
    static f_2 of(SQLiteProgram program) {
        return new f_2() {
            @Override
            public void K(int index) {
                program.bindNull(index);
            }

            @Override
            public void b(int index, String value) {
                program.bindString(index, value);
            }

            @Override
            public void i(int index, long value) {
                program.bindLong(index, value);
            }
        };
    }
}
