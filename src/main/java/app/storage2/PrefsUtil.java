/*
 * Static facade that forwards each call to the shared storage field. Until storage is replaced,
 * every call throws IllegalStateException from NotBuiltStorage.
 */
package app.storage2;

public final class PrefsUtil {

  public static Storage storage = new Storage.NotBuiltStorage();

  public static boolean contains(String key) {
    return storage.contains(key);
  }

  public static boolean delete(String key) {
    return storage.delete(key);
  }

  public static <T> T get(String key, T defaultValue) {
    return storage.get(key, defaultValue);
  }

  public static <T> boolean put(String key, T value) {
    return storage.put(key, value);
  }

}
