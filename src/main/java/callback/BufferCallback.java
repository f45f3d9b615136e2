package callback;

/**
 * Receives the buffer size chosen in the player settings.
 */
public interface BufferCallback {
    void setBufferSize(int index);
}
