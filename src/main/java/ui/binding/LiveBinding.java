/*
 * Finds the live screen's views once in the constructor, by id, from the given root: the player
 * view, a widget view, the group and channel lists and an info text. getRoot returns that root for
 * core.LayoutBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.zennovio.android.tv.ui.custom.CustomRecyclerView;
import com.ytmh.phone.tv.R;

import core.LayoutBinding;

/**
 * The views of activity_live.
 */
public final class LiveBinding implements LayoutBinding {
    public final View root;
    public final PlayerView playerView;
    public final View widget;
    public final CustomRecyclerView group;
    public final CustomRecyclerView channel;
    public final TextView info;

    public LiveBinding(View root) {
        this.root = root;
        playerView = root.findViewById(R.id.playerView);
        widget = root.findViewById(R.id.widget);
        group = root.findViewById(R.id.group);
        channel = root.findViewById(R.id.channel);
        info = root.findViewById(R.id.info);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
