/*
 * A horizontal, vertically centred bar built in code: a white 22sp title followed by a 14sp hint,
 * each changed through its own setter.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of a page: a title and, after it, a short hint in a lighter colour.
 */
public class CustomTopBar extends LinearLayout {
    private final TextView title;
    private final TextView intro;

    public CustomTopBar(Context context) {
        // Passing null attributes lets the bar be created from code as well as inflated.
        this(context, null);
    }

    public CustomTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        intro = new TextView(context);
        // White at alpha 0x99 (153 of 255, about 60%), which makes the hint lighter than the
        // title.
        intro.setTextColor(0x99FFFFFF);
        intro.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 16dp in pixels: at density 2.0 this is 32 px before the hint; the cast drops any
        // fraction.
        intro.setPadding((int) (16 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(title);
        addView(intro);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setIntroText(String text) {
        intro.setText(text);
    }
}
