package com.zennovio.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.subtitle.MultiActionClickListener;

/**
 * The home site's title; a click goes to the screen that holds it (MultiActionClickListener kind 9).
 */
public class CustomTitleView extends AppCompatTextView {

    /**
     * The screen that reacts to a click on the title.
     */
    public interface ActionHolder {
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ActionHolder holder) {
        setOnClickListener(new MultiActionClickListener(holder, 9));
    }
}
