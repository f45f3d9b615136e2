package androidx.fragment.app;

/**
 * The VOD manager's script loader slot; kind tells which loader it stands for (2 = JavaScript).
 */
public final class g0_2 {

    public g0_2(int kind) {
    }
}
