// Stand-in for the media3 player control view under its second name: the popup, player and settings adapters its click listeners reach.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.media.PlaybackController;

public class b_2 extends FrameLayout {
    public PlaybackController r0;
    public g_2 f;
    public PopupWindow k;
    public RecyclerView.Adapter g;
    public RecyclerView.Adapter i;
    public View J;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(b_2 view) {
    }

    public void e(RecyclerView.Adapter adapter, View anchor) {
    }

    public static final class a_2 {
        public b_2 this$0$;
    }

    public static final class f_2 extends RecyclerView.ViewHolder {
        public b_2 this$0;

        public f_2(View itemView) {
            super(itemView);
        }
    }

    public static final class g_2 {
        public String[] b;
    }
}
