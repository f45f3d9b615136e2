/*
 * Wraps a StorageCipher, held as a public field, as a StorageEncryption.
 */
package app.storage2;

public final class EncryptedStorage implements StorageEncryption {

  public final StorageCipher delegate;

  public EncryptedStorage(StorageCipher delegate) {
    this.delegate = delegate;
  }

}
