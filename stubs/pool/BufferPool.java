// Stand-in for the player library's decoder output buffer pool: released slots go back to the free list.
package pool;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import decoder.Buffer;

public final class BufferPool {
    public final ArrayDeque<Slot> free = new ArrayDeque<>();

    public static final class Slot extends Buffer {
        public long timeUs;
        public ByteBuffer data;
    }
}
