/*
 * Fills an INSERT OR IGNORE for the Live table from a LiveRecord. Under SQLite, a row that would
 * break a constraint is skipped without an error.
 */
package app.storage;

import app.config.LiveRecord;

import b4.e_2;
import b4.g_2;

import f4.f_2;

/**
 * Insert adapter for table 'Live'
 */
public final class LiveInsertAdapter extends e_2 {
  public LiveInsertAdapter(g_2 __db) {
    super(__db, 1);
  }

  @Override
  public String c() {
    return "INSERT OR IGNORE INTO `Live` (`name`,`boot`,`pass`) VALUES (?,?,?)";
  }

  @Override
  public void e(f_2 statement, Object value) {
    LiveRecord entity = (LiveRecord) value;
    if (entity.getName() == null) {
      statement.K(1);
    } else {
      statement.b(1, entity.getName());
    }
    // The booleans are stored as 1 or 0.
    statement.i(2, entity.isBoot() ? 1L : 0L);
    statement.i(3, entity.isPass() ? 1L : 0L);
  }
}
