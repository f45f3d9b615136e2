package app.storage2;

/**
 * The place the serialized values are kept. SharedPreferencesStore is the one backend; the store
 * reads and writes its preferences directly.
 */
public interface StoreBackend {
}
