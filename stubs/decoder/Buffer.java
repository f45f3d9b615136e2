// Stand-in for the player library's decoder buffer and its owner.
package decoder;

public class Buffer {
    public int flags;

    public interface Owner {
        void onKeyDown(Buffer buffer);
    }
}
