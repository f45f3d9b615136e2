/*
 * Animates a dialog list row to 1.05 times its size when it is selected, and back to normal size
 * on the pre-select call; clicks do nothing here.
 */
package app.dialog;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/**
 * Enlarges the focused row of a dialog list a little.
 */
public final class DialogItemListener implements TvRecyclerView.OnItemListener {

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1f).scaleY(1f).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.05f).scaleY(1.05f).start();
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
