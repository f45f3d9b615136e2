// Stand-in for the message-digest interface of the crypto library that the counter-mode KDF comes
// from: feed bytes, then write the hash into an output array.
package app.crypto.core;

public interface Digest {

    void update(byte[] input, int offset, int length);

    void doFinal(byte[] output);
}
