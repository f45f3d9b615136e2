// Stand-in for Conceal's output stream into a byte array of a size fixed in advance; writing past
// it fails.
package cipherstream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class FixedSizeByteArrayOutputStream extends OutputStream {

    private final byte[] buffer;
    private int count;

    public FixedSizeByteArrayOutputStream(int size) {
        buffer = new byte[size];
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (count + len > buffer.length) {
            throw new IOException("Buffer of " + buffer.length + " bytes is full");
        }
        System.arraycopy(b, off, buffer, count, len);
        count += len;
    }

    public byte[] getBytes() {
        return count == buffer.length ? buffer : Arrays.copyOf(buffer, count);
    }
}
