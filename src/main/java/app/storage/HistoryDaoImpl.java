/*
 * Stores HistoryEntity rows in the History table, with the key column as the row match for update,
 * and reads them back one profile at a time. Insert and update reuse adapters built once in the
 * constructor and bracket each write the same way as the other DAOs, with l() in finally. bind
 * fills the nine columns in order. bindText handles nullable strings and is also called by the
 * Config and Keep DAOs.
 */
package app.storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.config.HistoryEntity;

import b4.e_2;
import b4.g_2;
import b4.i_2;

import d4.a_2;
import d4.b_2;

import f4.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDaoImpl extends HistoryDao {
    public final g_2 __db;

    public final e_2 __insertAdapterOfHistoryEntity;

    public final e_2 __updateAdapterOfHistoryEntity;

    public HistoryDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfHistoryEntity = new e_2(__db, 1) {
            @Override
            public String c() {
                // OR IGNORE leaves an existing row untouched instead of failing, which lets
                // insertOrUpdate go on to update it; no id column is written, and the key comes
                // from the entity.
                return "INSERT OR IGNORE INTO `History` (`key`,`cid`,`vodName`,`vodPic`,`vodRemarks`,`position`,`duration`,`createTime`,`vodFlag`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, Object value) {
                bind(statement, (HistoryEntity) value);
            }
        };
        this.__updateAdapterOfHistoryEntity = new e_2(__db, 0) {
            @Override
            public String c() {
                // OR REPLACE removes another row the new values would collide with, so the update
                // goes through instead of aborting.
                return "UPDATE OR REPLACE `History` SET `key` = ?,`cid` = ?,`vodName` = ?,`vodPic` = ?,`vodRemarks` = ?,`position` = ?,`duration` = ?,`createTime` = ?,`vodFlag` = ? WHERE `key` = ?";
            }

            @Override
            public void e(f_2 statement, Object value) {
                HistoryEntity entity = (HistoryEntity) value;
                bind(statement, entity);
                // Position 10 is the WHERE key, so the row whose key equals the entity's key is
                // rewritten with all nine values.
                bindText(statement, 10, entity.getKey());
            }
        };
    }

    // Positions 1 to 9 follow the column list shared by the INSERT and the UPDATE SET clause; text
    // columns go through bindText, numbers straight to i.
    static void bind(f_2 statement, HistoryEntity entity) {
        bindText(statement, 1, entity.getKey());
        statement.i(2, entity.getCid());
        bindText(statement, 3, entity.getVodName());
        bindText(statement, 4, entity.getVodPic());
        bindText(statement, 5, entity.getVodRemarks());
        statement.i(6, entity.getPosition());
        statement.i(7, entity.getDuration());
        statement.i(8, entity.getCreateTime());
        bindText(statement, 9, entity.getVodFlag());
    }

    // A null string takes the K path and any other string the b path, so callers can pass nullable
    // getters straight in.
    static void bindText(f_2 statement, int index, String value) {
        if (value == null) {
            statement.K(index);
        } else {
            statement.b(index, value);
        }
    }

    @Override
    public final Long insert(final Object value) {
        __db.b();
        __db.c();
        try {
            // The result is passed back unchanged; BaseDao.insertOrUpdate reads -1 as an existing
            // key and updates instead.
            Long _result = __insertAdapterOfHistoryEntity.g(value);
            __db.n();
            return _result;
        } finally {
            // l() runs on every path, while n() above is skipped when the write throws.
            __db.l();
        }
    }

    @Override
    public final void update(final Object value) {
        __db.b();
        __db.c();
        try {
            __updateAdapterOfHistoryEntity.f(value);
            __db.n();
        } finally {
            __db.l();
        }
    }

    @Override
    public final List<HistoryEntity> findByProfile(final int cid) {
        // Keeps only rows of one profile, by cid, with the newest createTime first.
        final String _sql = "SELECT * FROM History WHERE cid = ? ORDER BY createTime DESC";
        final i_2 _statement = i_2.k(_sql, 1);
        _statement.i(1, cid);
        __db.b();
        final Cursor _cursor = b_2.a(__db, _statement);
        try {
            // Indexes are looked up by name once, before the loop, so row mapping does not depend
            // on the column order of SELECT *.
            final int _cursorIndexOfKey = a_2.a(_cursor, "key");
            final int _cursorIndexOfCid = a_2.a(_cursor, "cid");
            final int _cursorIndexOfVodName = a_2.a(_cursor, "vodName");
            final int _cursorIndexOfVodPic = a_2.a(_cursor, "vodPic");
            final int _cursorIndexOfVodRemarks = a_2.a(_cursor, "vodRemarks");
            final int _cursorIndexOfPosition = a_2.a(_cursor, "position");
            final int _cursorIndexOfDuration = a_2.a(_cursor, "duration");
            final int _cursorIndexOfCreateTime = a_2.a(_cursor, "createTime");
            final int _cursorIndexOfVodFlag = a_2.a(_cursor, "vodFlag");
            // Sized to the row count so the list does not grow while filling.
            final List<HistoryEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryEntity _item = new HistoryEntity();
                // Text columns are checked with isNull so a SQL NULL becomes a Java null; numeric
                // columns are read directly.
                _item.setKey(_cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey));
                _item.setCid(_cursor.getInt(_cursorIndexOfCid));
                _item.setVodName(_cursor.isNull(_cursorIndexOfVodName) ? null : _cursor.getString(_cursorIndexOfVodName));
                _item.setVodPic(_cursor.isNull(_cursorIndexOfVodPic) ? null : _cursor.getString(_cursorIndexOfVodPic));
                _item.setVodRemarks(_cursor.isNull(_cursorIndexOfVodRemarks) ? null : _cursor.getString(_cursorIndexOfVodRemarks));
                _item.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setVodFlag(_cursor.isNull(_cursorIndexOfVodFlag) ? null : _cursor.getString(_cursorIndexOfVodFlag));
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
