// Stand-in for media3's DecoderInputBuffer: it keeps the buffer replacement mode it was made with
// (1 = normal).
package app.buffer;

public class InputBuffer {

    public final int bufferReplacementMode;

    public InputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }
}
