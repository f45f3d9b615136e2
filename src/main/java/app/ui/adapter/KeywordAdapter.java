package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, newest first (DispatchRunnable kind 20 keeps it); a click searches the word again.
 * The video screen lists its sources with it.
 */
public final class KeywordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> items = new ArrayList<>();
    public final Listener listener;
    // The word shown apart (activated): the source playing on the video screen.
    public String selected;

    public interface Listener {
        void onKeywordClick(String keyword);
    }

    public KeywordAdapter(Listener listener, List<String> items) {
        this.listener = listener;
        if (items != null) this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_track, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String keyword = items.get(position);
        ((TextView) holder.itemView).setText(keyword);
        holder.itemView.setActivated(keyword.equals(selected));
        holder.itemView.setOnClickListener(view -> listener.onKeywordClick(keyword));
    }
}
