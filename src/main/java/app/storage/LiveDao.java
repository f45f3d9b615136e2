/*
 * Adds a single-record lookup by name to what BaseDao provides.
 */
package app.storage;

import app.config.LiveRecord;

public abstract class LiveDao extends BaseDao {
    public abstract LiveRecord findByName(String name);
}
