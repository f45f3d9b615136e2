/*
 * A FrameLayout that adds a centred ProgressBar on the first setState call and shows it only for
 * state 2, hiding it for any other state.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A frame that shows a spinner over its content in state 2 (loading).
 */
public class ProgressLayout extends FrameLayout {
    private ProgressBar progress;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        if (progress == null) {
            progress = new ProgressBar(getContext());
            // Added last, the spinner is drawn above the frame's other children.
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progress.setVisibility(state == 2 ? VISIBLE : GONE);
    }
}
