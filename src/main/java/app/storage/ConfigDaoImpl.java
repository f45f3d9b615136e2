/*
 * Stores ConfigEntry rows in the Config table through three statement adapters built once in the
 * constructor and reused by insert, update and delete. Each write puts its adapter call after
 * __db.b() and c(), reaches n() only when the call returns, and runs l() in a finally block, so
 * l() runs even when the write throws. Each of the three finders builds a statement per call and
 * hands it to query(). query() maps every cursor row to a ConfigEntry and then closes both the
 * cursor and the statement.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigEntry;

import b4.e_2;
import b4.g_2;
import b4.i_2;

import d4.a_2;
import d4.b_2;

import f4.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl extends ConfigDao {
    public final g_2 __db;

    public final e_2 __insertAdapterOfConfigEntry;

    public final e_2 __updateAdapterOfConfigEntry;

    public final e_2 __preparedStmtOfDelete;

    public ConfigDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfConfigEntry = new e_2(__db, 1) {
            @Override
            public String c() {
                // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing,
                // and BaseDao.insertOrUpdate relies on that to go on to update; nullif sends an id
                // of 0 as NULL, so an entity without an id never writes 0 into the id column.
                return "INSERT OR IGNORE INTO `Config` (`id`,`type`,`time`,`url`,`name`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object value) {
                bind(statement, (ConfigEntry) value);
            }
        };
        this.__updateAdapterOfConfigEntry = new e_2(__db, 0) {
            @Override
            public String c() {
                // OR REPLACE removes any other row that the new values would collide with on a
                // uniqueness constraint, so the update completes instead of aborting.
                return "UPDATE OR REPLACE `Config` SET `id` = ?,`type` = ?,`time` = ?,`url` = ?,`name` = ? WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement, Object value) {
                ConfigEntry entity = (ConfigEntry) value;
                bind(statement, entity);
                // Position 6 is the WHERE id and repeats the id bound at 1, so an entity with id 7
                // rewrites the row whose id is 7.
                statement.i(6, entity.getId());
            }
        };
        this.__preparedStmtOfDelete = new e_2(__db, 0) {
            @Override
            public String c() {
                return "DELETE FROM Config WHERE url = ? AND type = ?";
            }

            @Override
            public void e(f_2 statement, Object value) {
                // delete packs url at index 0 and type at index 1; if that order changes, these
                // casts throw ClassCastException.
                Object[] args = (Object[]) value;
                HistoryDaoImpl.bindText(statement, 1, (String) args[0]);
                statement.i(2, (Integer) args[1]);
            }
        };
    }

    // Binds positions 1 to 5 in the column order that both the INSERT and the UPDATE SET clause
    // list; url and name go through bindText so null strings need no check here.
    static void bind(f_2 statement, ConfigEntry entity) {
        statement.i(1, entity.getId());
        statement.i(2, entity.getType());
        statement.i(3, entity.getTime());
        HistoryDaoImpl.bindText(statement, 4, entity.getUrl());
        HistoryDaoImpl.bindText(statement, 5, entity.getName());
    }

    @Override
    public final Long insert(final Object value) {
        __db.b();
        __db.c();
        try {
            // The adapter's result is returned unchanged; BaseDao.insertOrUpdate reads -1 as a row
            // with the same key already existing and updates instead.
            Long _result = __insertAdapterOfConfigEntry.g(value);
            __db.n();
            return _result;
        } finally {
            __db.l();
        }
    }

    @Override
    public final void update(final Object value) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfConfigEntry.f(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final void delete(final String url, final int type) {
        __db.b();
        __db.c();
        try {
            // type is boxed into the Object[] that the delete adapter unpacks by index.
            __preparedStmtOfDelete.f(new Object[]{url, type});
            __db.n();
        } finally {
            __db.l();
        }
    }

    /**
     * The most recently used entry of the type.
     */
    @Override
    public final ConfigEntry find(final int type) {
        // The count passed to k matches the number of ? placeholders in each query here, 1 for
        // this one.
        final i_2 _statement = i_2.k("SELECT * FROM Config WHERE type = ? ORDER BY time DESC LIMIT 1", 1);
        _statement.i(1, type);
        final List<ConfigEntry> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public final ConfigEntry find(final String url, final int type) {
        // Several rows can match, and with no ORDER BY the first row SQLite yields is returned;
        // with no match the result is null.
        final i_2 _statement = i_2.k("SELECT * FROM Config WHERE url = ? AND type = ?", 2);
        HistoryDaoImpl.bindText(_statement, 1, url);
        _statement.i(2, type);
        final List<ConfigEntry> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public final List<ConfigEntry> findByType(final int type) {
        // Unlike find(type) there is no LIMIT, so every entry of the type comes back, newest time
        // first, and no match gives an empty list rather than null.
        final i_2 _statement = i_2.k("SELECT * FROM Config WHERE type = ? ORDER BY time DESC", 1);
        _statement.i(1, type);
        return query(_statement);
    }

    private List<ConfigEntry> query(final i_2 _statement) {
        __db.b();
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            // Column indexes are looked up by name once, before the loop, so the row mapping does
            // not depend on the column order of SELECT *.
            final int _cursorIndexOfId = a_2.a(_cursor, "id");
            final int _cursorIndexOfType = a_2.a(_cursor, "type");
            final int _cursorIndexOfTime = a_2.a(_cursor, "time");
            final int _cursorIndexOfUrl = a_2.a(_cursor, "url");
            final int _cursorIndexOfName = a_2.a(_cursor, "name");
            // Sized to the row count up front so the list does not grow while it fills.
            final List<ConfigEntry> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ConfigEntry _item = new ConfigEntry();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                // The url column is stored through setValue; text columns are checked with isNull
                // first so a SQL NULL becomes a Java null.
                _item.setValue(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally releases the cursor and the statement even if mapping a row
            // throws.
            _cursor.close();
            _statement.l();
        }
    }
}
