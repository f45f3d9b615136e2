/*
 * Stores KeepEntity rows in the Keep table, matched by key, with insert, update and delete each
 * running through an adapter built once in the constructor. Every write puts its adapter call
 * between __db.b()/c() and n(), with l() in finally so it runs even on an exception. findAll and
 * find build a statement per call and share query(). query() maps each row to a KeepEntity and
 * closes the cursor and the statement in finally.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.config.KeepEntity;

import b4.e_2;
import b4.g_2;
import b4.i_2;

import d4.a_2;
import d4.b_2;

import f4.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeepDaoImpl extends KeepDao {
    public final g_2 __db;

    public final e_2 __insertAdapterOfKeepEntity;

    public final e_2 __updateAdapterOfKeepEntity;

    public final e_2 __preparedStmtOfDelete;

    public KeepDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfKeepEntity = new e_2(__db, 1) {
            @Override
            public String c() {
                // OR IGNORE leaves an existing row with the same key untouched instead of failing,
                // so insertOrUpdate then updates it.
                return "INSERT OR IGNORE INTO `Keep` (`key`,`cid`,`type`,`vodName`,`vodPic`,`createTime`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object value) {
                bind(statement, (KeepEntity) value);
            }
        };
        this.__updateAdapterOfKeepEntity = new e_2(__db, 0) {
            @Override
            public String c() {
                // OR REPLACE lets the update complete by removing any other row it would collide
                // with on a uniqueness constraint.
                return "UPDATE OR REPLACE `Keep` SET `key` = ?,`cid` = ?,`type` = ?,`vodName` = ?,`vodPic` = ?,`createTime` = ? WHERE `key` = ?";
            }

            @Override
            public void e(f_2 statement, Object value) {
                KeepEntity entity = (KeepEntity) value;
                bind(statement, entity);
                // Position 7 is the WHERE key and repeats the key bound at 1.
                HistoryDaoImpl.bindText(statement, 7, entity.getKey());
            }
        };
        this.__preparedStmtOfDelete = new e_2(__db, 0) {
            @Override
            public String c() {
                return "DELETE FROM Keep WHERE `key` = ?";
            }

            @Override
            public void e(f_2 statement, Object value) {
                // This adapter receives the key itself, not an array, which is how delete passes
                // it.
                HistoryDaoImpl.bindText(statement, 1, (String) value);
            }
        };
    }

    // Positions 1 to 6 follow the column order of the INSERT and the UPDATE SET clause; nullable
    // strings go through HistoryDaoImpl.bindText.
    static void bind(f_2 statement, KeepEntity entity) {
        HistoryDaoImpl.bindText(statement, 1, entity.getKey());
        statement.i(2, entity.getCid());
        statement.i(3, entity.getType());
        HistoryDaoImpl.bindText(statement, 4, entity.getVodName());
        HistoryDaoImpl.bindText(statement, 5, entity.getVodPic());
        statement.i(6, entity.getCreateTime());
    }

    @Override
    public final Long insert(final Object value) {
        __db.b();
        __db.c();
        try {
            // Returned unchanged; BaseDao.insertOrUpdate treats -1 as an existing key and updates
            // instead.
            Long _result = __insertAdapterOfKeepEntity.g(value);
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
            __updateAdapterOfKeepEntity.f(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final void delete(final String key) {
        __db.b();
        __db.c();
        try {
            // A null key takes bindText's null path, and since key = NULL is never true in SQL, no
            // row is deleted.
            __preparedStmtOfDelete.f(key);
            __db.n();
        } finally {
            __db.l();
        }
    }

    /**
     * The kept videos of every profile, newest first. Kept live channels (type 1) belong to the
     * live screen and are left out.
     */
    @Override
    public final List<KeepEntity> findAll() {
        // The query has no placeholders, so the count passed to k is 0.
        final i_2 _statement = i_2.k("SELECT * FROM Keep WHERE type = 0 ORDER BY createTime DESC", 0);
        return query(_statement);
    }

    @Override
    public final KeepEntity find(final String key) {
        final i_2 _statement = i_2.k("SELECT * FROM Keep WHERE `key` = ?", 1);
        // With no matching row, the list is empty and find returns null; a null key matches
        // nothing for the same reason as in delete.
        HistoryDaoImpl.bindText(_statement, 1, key);
        final List<KeepEntity> _result = query(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    private List<KeepEntity> query(final i_2 _statement) {
        __db.b();
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            final int _cursorIndexOfKey = a_2.a(_cursor, "key");
            final int _cursorIndexOfCid = a_2.a(_cursor, "cid");
            final int _cursorIndexOfType = a_2.a(_cursor, "type");
            final int _cursorIndexOfVodName = a_2.a(_cursor, "vodName");
            final int _cursorIndexOfVodPic = a_2.a(_cursor, "vodPic");
            final int _cursorIndexOfCreateTime = a_2.a(_cursor, "createTime");
            // Sized to the row count so the list does not grow while filling.
            final List<KeepEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KeepEntity _item = new KeepEntity();
                // Text columns are checked with isNull so a SQL NULL becomes a Java null; numeric
                // columns are read directly.
                _item.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey));
                _item.setCid(_cursor.getInt(_cursorIndexOfCid));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setVodName(_cursor.isNull(_cursorIndexOfVodName) ? null : _cursor.getString(_cursorIndexOfVodName));
                _item.setVodPic(_cursor.isNull(_cursorIndexOfVodPic) ? null : _cursor.getString(_cursorIndexOfVodPic));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor and the statement even if mapping a row throws.
            _cursor.close();
            _statement.l();
        }
    }
}
