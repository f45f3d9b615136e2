/*
 * Adds Keep table reads, either all rows or one row by key, and deletion by key to BaseDao's
 * writes.
 */
package app.storage;

import java.util.List;

import app.config.KeepEntity;

public abstract class KeepDao extends BaseDao {
    public abstract List<KeepEntity> findAll();

    public abstract KeepEntity find(String key);

    public abstract void delete(String key);
}
