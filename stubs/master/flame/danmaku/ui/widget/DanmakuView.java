// Stand-in for the danmaku library's view: a plain view that keeps its draw handler; it draws no comments.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import drawing.DrawHandler;

public class DanmakuView extends View {
    public DrawHandler d_3;
    public DrawHandler.Callback f;

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void f() {
        if (d_3 == null) {
            d_3 = new DrawHandler(Looper.getMainLooper());
        }
    }
}
