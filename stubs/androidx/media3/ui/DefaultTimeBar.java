// Stand-in for the media3 time bar: the scrubber state the control layout reads and writes; draws nothing.
package androidx.media3.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public final Rect a = new Rect();
    public final ValueAnimator O = new ValueAnimator();
    public float P = 1.0f;
    public boolean Q;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void d(boolean disableScrubberPadding) {
        if (O.isStarted()) {
            O.cancel();
        }
        Q = disableScrubberPadding;
        P = 0.0f;
        invalidate(a);
    }
}
