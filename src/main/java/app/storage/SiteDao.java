/*
 * Adds a single-record lookup by key to what BaseDao provides.
 */
package app.storage;

import app.config.SiteRecord;

public abstract class SiteDao extends BaseDao {
    public abstract SiteRecord findByKey(String key);
}
