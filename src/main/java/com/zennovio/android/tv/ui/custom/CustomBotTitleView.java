package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The notice line of MainViewHolder, a binding no screen builds.
 */
public class CustomBotTitleView extends AppCompatTextView {

    public CustomBotTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
