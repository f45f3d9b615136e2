// Stand-in for the player library's codec renderer: only the static object the dispatch class reads.
package audio;

public final class CodecRenderer {
    public static final Object sentinel = new Object();
}
