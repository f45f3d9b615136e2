/*
 * Key-value storage contract with typed put, get, get with default, contains and delete.
 * NotBuiltStorage is a placeholder implementation whose every method throws before doing anything.
 */
package app.storage2;

public interface Storage {

  <T> boolean put(String key, T value);

  <T> T get(String key);

  <T> T get(String key, T defaultValue);

  boolean contains(String key);

  boolean delete(String key);

  final class NotBuiltStorage implements Storage {

    @Override
    public <T> boolean put(String key, T value) {
      ensureBuilt();
      return false;
    }

    @Override
    public <T> T get(String key) {
      ensureBuilt();
      return null;
    }

    @Override
    public <T> T get(String key, T defaultValue) {
      ensureBuilt();
      return null;
    }

    @Override
    public boolean delete(String key) {
      ensureBuilt();
      return false;
    }

    @Override
    public boolean contains(String key) {
      ensureBuilt();
      return false;
    }

    /**
     * Always throws, so the return statements after each call are never reached.
     */
    public void ensureBuilt() {
      throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
    }
  }
}
