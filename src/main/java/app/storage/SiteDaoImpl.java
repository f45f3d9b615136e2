/*
 * Implements SiteDao over the __db handle. Inserts go through an INSERT OR IGNORE adapter and
 * updates go through an UPDATE OR REPLACE adapter. Every write follows one order: __db.c() first,
 * __db.n() only after success, and __db.l() in a finally block on every path. insert and update
 * also call __db.b() beforehand. findByKey binds a single key argument, then copies the first
 * matching row into a SiteRecord, keeping NULL columns as nulls.
 */
package app.storage;

import android.database.Cursor;

import app.config.SiteRecord;

import b4.g_2;
import b4.i_2;

import d4.a_2;
import d4.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SiteDaoImpl extends SiteDao {
    public final g_2 __db;

    public final SiteInsertAdapter __insertAdapterOfSiteRecord;

    public final SiteReplaceAdapter __updateAdapterOfSiteRecord;

    public SiteDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfSiteRecord = new SiteInsertAdapter(__db);
        this.__updateAdapterOfSiteRecord = new SiteReplaceAdapter(__db);
        new SiteAbortAdapter(__db);
    }

    @Override
    public final Long insert(final Object value) {
        __db.b();
        __db.c();
        try {
            // An exception from the adapter skips __db.n() but still reaches __db.l().
            Long _result = __insertAdapterOfSiteRecord.g(value);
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
            // The same order holds here: n() runs only once the update returns normally.
            __updateAdapterOfSiteRecord.f(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final void insertOrUpdate(final Object value) {
        // No __db.b() call comes first here, unlike insert and update.
        __db.c();
        try {
            super.insertOrUpdate(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final SiteRecord findByKey(final String key) {
        // The key column is quoted because KEY is an SQL keyword, and the quotes keep it read as a
        // column name.
        final String _sql = "SELECT * FROM Site WHERE `key` = ?";
        final i_2 _statement = i_2.k(_sql, 1);
        int _argIndex = 1;
        // A null key takes its own branch, so b never receives null.
        if (key == null) {
            _statement.K(_argIndex);
        } else {
            _statement.b(_argIndex, key);
        }
        __db.b();
        // The cursor opens after binding. The finally block closes it and then releases the
        // statement on every exit, including a failure while mapping.
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            // Columns are looked up by name, so SELECT * may return them in any order.
            final int _cursorIndexOfKey = a_2.a(_cursor, "key");
            final int _cursorIndexOfName = a_2.a(_cursor, "name");
            final int _cursorIndexOfSearchable = a_2.a(_cursor, "searchable");
            final int _cursorIndexOfChangeable = a_2.a(_cursor, "changeable");
            final int _cursorIndexOfRecordable = a_2.a(_cursor, "recordable");
            final SiteRecord _result;
            // Only the first matching row is mapped, and extra rows are ignored. An empty result
            // returns null.
            if (_cursor.moveToFirst()) {
                _result = new SiteRecord();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final Integer _tmpSearchable;
                // isNull is checked before getInt so that a NULL flag stays null in the record
                // rather than becoming a number. For example, a NULL searchable gives
                // setSearchable(null), and 3 gives setSearchable(3).
                if (_cursor.isNull(_cursorIndexOfSearchable)) {
                    _tmpSearchable = null;
                } else {
                    _tmpSearchable = _cursor.getInt(_cursorIndexOfSearchable);
                }
                _result.setSearchable(_tmpSearchable);
                final Integer _tmpChangeable;
                if (_cursor.isNull(_cursorIndexOfChangeable)) {
                    _tmpChangeable = null;
                } else {
                    _tmpChangeable = _cursor.getInt(_cursorIndexOfChangeable);
                }
                _result.setChangeable(_tmpChangeable);
                final Integer _tmpRecordable;
                if (_cursor.isNull(_cursorIndexOfRecordable)) {
                    _tmpRecordable = null;
                } else {
                    _tmpRecordable = _cursor.getInt(_cursorIndexOfRecordable);
                }
                _result.setRecordable(_tmpRecordable);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }
}
