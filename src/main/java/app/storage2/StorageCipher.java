package app.storage2;

/**
 * Marks a cipher that EncryptedStorage can hold.
 */
public interface StorageCipher {
}
