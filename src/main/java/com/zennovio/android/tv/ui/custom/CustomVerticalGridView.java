/*
 * A leanback vertical grid that keeps its inflated top padding as header space; hideHeader and
 * showHeader switch that padding off and on.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.VerticalGridView;

/**
 * A vertical grid whose top padding is the room of a header above it.
 */
public class CustomVerticalGridView extends VerticalGridView {
    private final int headerSpace;

    public CustomVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here, so showHeader always restores the value from inflation, not any later
        // top padding.
        headerSpace = getPaddingTop();
    }

    public void hideHeader() {
        setPadding(getPaddingLeft(), 0, getPaddingRight(), getPaddingBottom());
    }

    public void showHeader() {
        setPadding(getPaddingLeft(), headerSpace, getPaddingRight(), getPaddingBottom());
    }

    public void focusFirst() {
        setSelectedPosition(0);
        requestFocus();
    }
}
