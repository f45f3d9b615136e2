/*
 * Binds HistoryEntity items into VodItemBinding rows. A click looks up the row's current position
 * and then, depending on editMode, either deletes the stored History row by key and removes the
 * item, or opens VideoActivity with the site key and vod id split from the entity key.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import app.config.HistoryEntity;
import app.ui.handler.MultiLongClickListener;
import app.ui.presenter.HistoryPresenter;
import app.util.ImageLoader;
import app.util.TextUtil;
import ui.binding.VodItemBinding;

/**
 * The history grid. A click plays the item again; a long press turns on edit mode, in which a
 * click deletes the item.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    /**
     * onBindViewHolder and onClick index this list by position, so each removal must be followed
     * by a notify at the same position, as onClick does.
     */
    public final List<HistoryEntity> items = new ArrayList<>();
    public boolean editMode;

    public interface Listener {
    }

    public HistoryAdapter(Listener listener) {
    }

    /**
     * notifyDataSetChanged rebinds every row, so each delete button shows or hides to match the
     * new mode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(VodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        // The position is read at click time, not when the holder is made, so it stays correct
        // after earlier rows are removed.
        holder.itemView.setOnClickListener(v -> onClick((Activity) v.getContext(), holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(new MultiLongClickListener(new HistoryPresenter((Activity) parent.getContext()), 3));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryEntity item = items.get(position);
        holder.binding.nameText.setText(item.getVodName());
        holder.binding.remarkText.setText(item.getVodRemarks());
        holder.binding.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getVodName(), TextUtil.convertUrl(item.getVodPic()), holder.binding.poster);
    }

    private void onClick(Activity activity, int position) {
        HistoryEntity item = items.get(position);
        if (editMode) {
            AppDatabase.get().getDatabase().delete("History", "key = ?", new String[]{item.getKey()});
            items.remove(position);
            notifyItemRemoved(position);
            return;
        }
        play(activity, item.getKey(), item.getVodName(), item.getVodPic());
    }

    /**
     * The key is "<site key>@@<vod id>", as the video screen writes it.
     */
    static void play(Activity activity, String key, String name, String pic) {
        // The limit of 2 splits at the first @@ only, so "s1@@a@@b" gives "s1" and "a@@b"; a key
        // without @@ gives one part, and then parts[1] throws ArrayIndexOutOfBoundsException.
        String[] parts = key.split("@@", 2);
        VideoActivity.start(activity, parts[0], parts[1], name, pic);
    }

    /**
     * KeepAdapter reuses this holder along with its layout.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final VodItemBinding binding;

        public Holder(VodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
