// Stand-in for the preference library's encryption interface: a value is encrypted and decrypted
// under its key.
package prefs;

import cryptoerror.CryptoException;

import java.io.IOException;

public interface TextCrypto {

    String encrypt(String key, String value) throws IOException, CryptoException;

    String decrypt(String key, String value) throws IOException, CryptoException;
}
