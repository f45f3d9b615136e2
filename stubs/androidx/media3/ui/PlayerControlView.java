// Stand-in for the media3 player control view: the popup, player and settings adapters its click listeners reach; plays nothing.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import h1.e0_2;
import h1.o0_2;

public class PlayerControlView extends FrameLayout {
    public e0_2 r0;
    public PopupWindow k;
    public int l;

    /**
     * Unlike the media3 control view, which inflates its controls layout when built, this stub
     * adds no child views.
     */
    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(PlayerControlView view) {
    }

    public static void b(PlayerControlView view, float speed) {
    }

    public void s() {
    }

    public abstract static class d extends RecyclerView.Adapter {
        public PlayerControlView this$0;
        public float[] b;
        public int c;
    }

    public static final class i_2 {
        public PlayerControlView this$0$;
    }

    public static final class j_2 {
        public o0_2 a;
        public int b;
        public String c;
    }

    public static final class k_2 {
        public PlayerControlView this$0;

        public void d(String selectedText) {
        }
    }
}
