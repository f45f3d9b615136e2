/*
 * Handles focus on the membership list. The item losing focus returns to normal size, and the item
 * gaining it grows to 105%, both with a 300 ms bounce. Selecting a position that has an item
 * cancels the host's timeout task and swaps the list panel for the QR panel. Clicks do nothing.
 */
package app.dialog;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.zennovio.android.tv.App;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import app.config.MembershipItem;

public final class MembershipItemListener implements TvRecyclerView.OnItemListener {
    public final OpenMembershipDialog host;

    public MembershipItemListener(OpenMembershipDialog host) {
        this.host = host;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L)
                .setInterpolator(new BounceInterpolator()).start();
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(300L)
                .setInterpolator(new BounceInterpolator()).start();

        // When the adapter has no item at this position, the panels and the timeout stay
        // unchanged.
        MembershipItem item = (MembershipItem) host.adapter.getItem(position);
        if (item != null) {
            App.cancelFromMain(host.timeoutTask);
            host.listPanel.setVisibility(View.GONE);
            host.qrPanel.setVisibility(View.VISIBLE);
        }
    }
}
