package app.storage2;

/**
 * Marks the holder of the cipher that protects stored values.
 */
public interface StorageEncryption {
}
