// Stand-in for Conceal's decrypting input stream: it reads the cipher text and its trailing GCM
// tag from the wrapped stream, and gives out plain text only once the tag has been checked.
package cipherstream;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cryptoerror.CryptoException;

public final class GcmCipherInputStream extends InputStream {

    private final InputStream in;
    private final NativeGCMCipher cipher;
    private byte[] plain;
    private int position;

    /**
     * tagLength is ignored, since javax.crypto's GCM decryption takes the tag as the last bytes of
     * its input.
     */
    public GcmCipherInputStream(InputStream in, NativeGCMCipher cipher, int tagLength) {
        this.in = in;
        this.cipher = cipher;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (plain == null) {
            plain = decrypt();
        }
        if (position >= plain.length) {
            return -1;
        }
        int count = Math.min(len, plain.length - position);
        System.arraycopy(plain, position, b, off, count);
        position += count;
        return count;
    }

    /**
     * Unlike Conceal's stream, which decrypts chunk by chunk, this buffers the whole input and
     * decrypts it on the first read.
     */
    private byte[] decrypt() throws IOException {
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            sealed.write(buffer, 0, read);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cipher.update(sealed.toByteArray(), 0, sealed.size()));
        try {
            out.write(cipher.doFinal());
        } catch (CryptoException e) {
            throw new IOException(e);
        }
        return out.toByteArray();
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
