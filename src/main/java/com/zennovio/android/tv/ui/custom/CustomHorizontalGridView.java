/*
 * A leanback horizontal grid whose refresh selects the selected index of an EpisodeAdapter; with
 * any other adapter, or none, refresh does nothing.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

import app.adapter.EpisodeAdapter;

public class CustomHorizontalGridView extends HorizontalGridView {

    public CustomHorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves the selection to the episode that plays.
     */
    public void refresh() {
        if (getAdapter() instanceof EpisodeAdapter) setSelectedPosition(((EpisodeAdapter) getAdapter()).selected);
    }
}
