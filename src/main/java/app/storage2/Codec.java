/*
 * Encodes and decodes a string under a key; both directions may throw I/O or storage exceptions.
 */
package app.storage2;

import java.io.IOException;

import app.error.StorageException;

public interface Codec {
  String encode(String data, String key) throws IOException, StorageException;

  String decode(String data, String key) throws IOException, StorageException;
}
