// Stand-in for Conceal's encrypting output stream: the cipher text goes to the wrapped stream, and
// close() adds the GCM tag (javax.crypto appends it, so tagLength needs no work here).
package cipherstream;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

import cryptoerror.CryptoException;

public final class GcmCipherOutputStream extends OutputStream {

    private final OutputStream out;
    private final NativeGCMCipher cipher;

    public GcmCipherOutputStream(OutputStream out, NativeGCMCipher cipher, int tagLength) {
        this.out = out;
        this.cipher = cipher;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(cipher.update(b, off, len));
    }

    @Override
    public void close() throws IOException {
        try {
            out.write(cipher.doFinal());
        } catch (CryptoException e) {
            throw new IOException(e);
        }
        out.close();
    }
}
