/*
 * Handles a click on one adapter row, with kind choosing between a speed-option row of
 * PlayerControlView and an episode row of EpisodeAdapter. The episode path updates the selection
 * and the group position, reloads stored site data, and starts playback through the VideoActivity
 * reached via the adapter's VideoBinder listener. It then rebinds every row.
 */
package app.subtitle;

import android.view.View;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.ui.activity.VideoActivity;

import app.adapter.EpisodeAdapter;
import app.bean.EpisodeGroup;
import app.config.SiteBean;
import app.data.DataStore;
import app.listener.VideoBinder;
import app.log.Logger;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Adapter position captured when the listener is built, so it stays fixed for that row
     * binding.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            PlayerControlView.d speedOptionClick = (PlayerControlView.d) this.adapter;
            // Clicking the row that matches c skips the call to b; k is dismissed either way.
            if (position != speedOptionClick.c) {
                PlayerControlView.b(speedOptionClick.this$0, speedOptionClick.b[position]);
            }
            speedOptionClick.this$0.k.dismiss();
            return;
        }
        EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.adapter;
        episodeAdapter.selected = position;
        EpisodeGroup group = episodeAdapter.site.getEpisodeGroup();
        // Clamped to the last item index; e.g. position 7 in a 5-item group stores 4 while
        // selected keeps 7.
        group.position = Math.min(position, group.getItems().size() - 1);
        EpisodeAdapter.Listener listener = episodeAdapter.listener;
        SiteBean siteBean = episodeAdapter.site;
        // The adapter's listener must be a VideoBinder, or the cast fails.
        VideoActivity videoActivity = ((VideoBinder) listener).activity;
        Objects.requireNonNull(videoActivity);
        try {
            siteBean.apply(DataStore.Holder.INSTANCE.load(siteBean));
            // Passes the saved position from settings when there is one, otherwise -1.
            videoActivity.playback.play(siteBean, videoActivity.flag, videoActivity.getSettings().hasPosition() ? videoActivity.getSettings().getPosition().intValue() : -1);
            videoActivity.binding.episodeGrid.refresh();
        } catch (Exception e) {
            Logger.log(e.getMessage());
            e.printStackTrace();
        }
        // Rebinding all rows redraws both the old and the new selection.
        episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.getItemCount());
    }

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }
}
