package app.storage;

/**
 * The base of the DAOs: insert adds a row (returning its row id, or -1 when a row with the same
 * key is already there), update updates the row with the entity's key, insertOrUpdate writes
 * either way.
 */
public abstract class BaseDao {

    public abstract Long insert(Object item);

    public abstract void update(Object item);

    public void insertOrUpdate(Object item) {
        if (insert(item) == -1L) {
            update(item);
        }
    }
}
