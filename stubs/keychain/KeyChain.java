// Stand-in for Conceal's KeyChain: the AES key, and a fresh IV for each encryption.
package keychain;

public interface KeyChain {

    byte[] getCipherKey();

    byte[] getNewIV();
}
