/*
 * Declares Config lookups by type, or by url and type, and deletion by url and type, on top of
 * BaseDao's writes.
 */
package app.storage;

import java.util.List;

import app.config.ConfigEntry;

public abstract class ConfigDao extends BaseDao {
    public abstract ConfigEntry find(int type);

    public abstract ConfigEntry find(String url, int type);

    public abstract List<ConfigEntry> findByType(int type);

    public abstract void delete(String url, int type);
}
