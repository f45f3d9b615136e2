// Stand-in for the crypto library's digest implementations, done by java.security.MessageDigest.
package app.crypto.digest;

import app.crypto.core.Digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Wraps a JDK MessageDigest named by algorithm; an unknown name throws IllegalArgumentException.
 */
public class DigestAlgorithm implements Digest {

    public final int digestSize;
    private final MessageDigest digest;

    public DigestAlgorithm(String algorithm) {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(algorithm, e);
        }
        digestSize = digest.getDigestLength();
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    @Override
    public void doFinal(byte[] output) {
        // digest() also resets, ready for the next block.
        byte[] hash = digest.digest();
        System.arraycopy(hash, 0, output, 0, hash.length);
    }
}
