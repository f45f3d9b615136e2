/*
 * Adds a History lookup filtered by cid to BaseDao's writes.
 */
package app.storage;

import java.util.List;

import app.config.HistoryEntity;

public abstract class HistoryDao extends BaseDao {
    public abstract List<HistoryEntity> findByProfile(int cid);
}
