/*
 * A plain AppCompatTextView subclass with only the constructor used when inflating from XML.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomUpDownView extends AppCompatTextView {

    public CustomUpDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
