// Stand-in for Conceal's CryptoConfig: AES-256-GCM with a 12-byte IV and a 16-byte tag, named by
// the cipher id written into each cipher text.
package conceal;

public enum CryptoConfig {
    KEY_256((byte) 2, 32, 12, 16);

    public final byte cipherId;
    public final int keyLength;
    public final int ivLength;
    public final int tagLength;

    CryptoConfig(byte cipherId, int keyLength, int ivLength, int tagLength) {
        this.cipherId = cipherId;
        this.keyLength = keyLength;
        this.ivLength = ivLength;
        this.tagLength = tagLength;
    }
}
