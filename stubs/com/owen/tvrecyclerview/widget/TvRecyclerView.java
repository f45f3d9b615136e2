// Stand-in for owen's TvRecyclerView: a RecyclerView that tells an OnItemListener which item took
// the focus (selected), which lost it (pre-selected) and which was clicked. Items whose adapter
// already handles clicks keep their own click listener.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    private OnItemListener listener;
    private View selected;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Calls come only when focus moves to another child here, whereas owen's list also reports
        // pre-selection when focus leaves for a view outside.
        if (listener != null && child != selected) {
            if (selected != null && selected.getParent() == this) {
                listener.onItemPreSelected(this, selected, getChildAdapterPosition(selected));
            }
            listener.onItemSelected(this, child, getChildAdapterPosition(child));
        }
        selected = child;
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (!child.hasOnClickListeners()) {
            child.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(this, view, getChildAdapterPosition(view));
                }
            });
        }
    }

    public interface OnItemListener {
        void onItemPreSelected(TvRecyclerView parent, View itemView, int position);

        void onItemSelected(TvRecyclerView parent, View itemView, int position);

        void onItemClick(TvRecyclerView parent, View itemView, int position);
    }
}
