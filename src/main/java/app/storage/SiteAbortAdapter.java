/*
 * Fills an UPDATE OR ABORT for the Site table from a SiteRecord through six placeholders: the five
 * columns in order, then the key again for the WHERE clause. Under SQLite, a constraint conflict
 * aborts the statement and undoes its changes.
 */
package app.storage;

import app.config.SiteRecord;

import b4.e_2;
import b4.g_2;

import f4.f_2;

/**
 * Abort (throw) adapter for table 'Site'
 */
public final class SiteAbortAdapter extends e_2 {
  public SiteAbortAdapter(g_2 __db) {
    super(__db, 0);
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `Site` SET `key` = ?,`name` = ?,`searchable` = ?,`changeable` = ?,`recordable` = ? WHERE `key` = ?";
  }

  @Override
  public void e(f_2 statement, Object value) {
    SiteRecord entity = (SiteRecord) value;
    if (entity.getKey() == null) {
      statement.K(1);
    } else {
      statement.b(1, entity.getKey());
    }
    if (entity.getName() == null) {
      statement.K(2);
    } else {
      statement.b(2, entity.getName());
    }
    // Each Integer is read once into a local and tested for null before intValue(). This avoids a
    // NullPointerException from unboxing.
    final Integer _tmpSearchable = entity.getSearchable();
    if (_tmpSearchable == null) {
      statement.K(3);
    } else {
      statement.i(3, _tmpSearchable.intValue());
    }
    final Integer _tmpChangeable = entity.getChangeable();
    if (_tmpChangeable == null) {
      statement.K(4);
    } else {
      statement.i(4, _tmpChangeable.intValue());
    }
    final Integer _tmpRecordable = entity.getRecordable();
    if (_tmpRecordable == null) {
      statement.K(5);
    } else {
      statement.i(5, _tmpRecordable.intValue());
    }
    // Placeholder 6 finds the row by its current key, which placeholder 1 writes back unchanged.
    if (entity.getKey() == null) {
      statement.K(6);
    } else {
      statement.b(6, entity.getKey());
    }
  }
}
