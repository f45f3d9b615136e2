/*
 * Shows the episodes of the site's current episode group as text rows and activates the row at
 * selected. Each bound row shows the part of its item before the first '$'. It also gets an
 * ItemClickListener built from this adapter, the row's position and kind 1.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ytmh.phone.tv.R;

import app.config.SiteBean;
import app.subtitle.ItemClickListener;

/**
 * The episodes of the site's current source; a click plays one (ItemClickListener).
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Listener listener;
    public final SiteBean site;
    public int selected;

    public interface Listener {
    }

    public EpisodeAdapter(Listener listener, SiteBean site) {
        this.listener = listener;
        this.site = site;
    }

    @Override
    public int getItemCount() {
        // The group is read again on every call, so the count follows the site's current group.
        // When the site has no groups, getEpisodeGroup gives an empty one and the count is 0.
        return site.getEpisodeGroup().getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_track, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String item = site.getEpisodeGroup().getItems().get(position);
        TextView view = (TextView) holder.itemView;
        // "第1集$url" shows as "第1集"; an item without '$' is shown whole.
        view.setText(item.contains("$") ? item.substring(0, item.indexOf('$')) : item);
        // Only the row equal to selected is activated; after selected changes, rows show the new
        // state only once they are bound again.
        view.setActivated(position == selected);
        view.setOnClickListener(new ItemClickListener(this, position, 1));
    }
}
