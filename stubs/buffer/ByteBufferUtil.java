// Stand-in for Glide's ByteBufferUtil with the internals the GIF transcoder reads: the shared
// temporary-buffer reference and the view of a buffer's backing array.
package buffer;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtil {

    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    public static final class SafeArray {
        public final byte[] data;
        public final int offset;
        public final int limit;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
