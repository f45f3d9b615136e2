/*
 * Implements LiveDao over the __db handle with two statement adapters: inserts use INSERT OR
 * IGNORE and updates use UPDATE OR REPLACE. Each write runs in the same order: __db.c() first,
 * then __db.n() only after the write succeeds, and __db.l() in a finally block on every path.
 * Reads bind one argument into a SELECT and map the first matching row into a LiveRecord.
 */
package app.storage;

import android.database.Cursor;

import app.config.LiveRecord;

import b4.g_2;
import b4.i_2;

import d4.a_2;
import d4.b_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveDaoImpl extends LiveDao {
    public final g_2 __db;

    public final LiveInsertAdapter __insertAdapterOfLiveRecord;

    public final LiveReplaceAdapter __updateAdapterOfLiveRecord;

    public LiveDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfLiveRecord = new LiveInsertAdapter(__db);
        this.__updateAdapterOfLiveRecord = new LiveReplaceAdapter(__db);
        new LiveAbortAdapter(__db);
    }

    @Override
    public final Long insert(final Object value) {
        // insert and update both call __db.b() before __db.c(), while insertOrUpdate does not.
        __db.b();
        __db.c();
        try {
            // If the adapter throws, __db.n() is skipped and control goes straight to __db.l().
            Long _result = __insertAdapterOfLiveRecord.g(value);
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
            __updateAdapterOfLiveRecord.f(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final void insertOrUpdate(final Object value) {
        __db.c();
        try {
            // The inherited logic runs between __db.c() and __db.n(), so an exception there skips
            // n() but still reaches l().
            super.insertOrUpdate(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final LiveRecord findByName(final String name) {
        final String _sql = "SELECT * FROM Live WHERE name = ?";
        final i_2 _statement = i_2.k(_sql, 1);
        int _argIndex = 1;
        // A null name takes its own branch, so b is never called with null.
        if (name == null) {
            _statement.K(_argIndex);
        } else {
            _statement.b(_argIndex, name);
        }
        __db.b();
        // The cursor opens only after the argument is bound. The finally block closes the cursor
        // and then releases the statement, even if mapping throws.
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            // Columns are found by name, so the mapping does not depend on the column order that
            // SELECT * returns.
            final int _cursorIndexOfName = a_2.a(_cursor, "name");
            final int _cursorIndexOfBoot = a_2.a(_cursor, "boot");
            final int _cursorIndexOfPass = a_2.a(_cursor, "pass");
            final LiveRecord _result;
            // Only the first row is read, and any further matches are ignored. An empty result
            // returns null.
            if (_cursor.moveToFirst()) {
                _result = new LiveRecord();
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                // Any nonzero value reads as true; for example, a stored 2 gives true.
                _result.setBoot(_cursor.getInt(_cursorIndexOfBoot) != 0);
                _result.setPass(_cursor.getInt(_cursorIndexOfPass) != 0);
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
