/*
 * A text view with a public touched flag for other code to set and read; this class never changes
 * it.
 */
package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTypeView extends AppCompatTextView {
    public boolean touched;

    public CustomTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
