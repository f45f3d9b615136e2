/*
 * Binds KeepEntity items into the same VodItemBinding rows as HistoryAdapter and reuses its
 * Holder. In edit mode a click deletes the item by key through keepDao() and removes it from
 * items. Otherwise HistoryAdapter.play opens the item, so Keep keys need the same site@@vod form.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.tv.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.config.KeepEntity;
import ui.binding.VodItemBinding;
import app.util.ImageLoader;
import app.util.TextUtil;

/**
 * The favourites grid. A click plays the item; a long press turns on edit mode, in which a click
 * deletes the item.
 */
public final class KeepAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {
    public final List<KeepEntity> items = new ArrayList<>();
    public boolean editMode;

    public interface Listener {
    }

    public KeepAdapter(Listener listener) {
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HistoryAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        HistoryAdapter.Holder holder = new HistoryAdapter.Holder(VodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
        holder.itemView.setOnClickListener(v -> onClick((Activity) v.getContext(), holder.getAdapterPosition()));
        // Returning true consumes the long press, so no click fires after it; setEditMode then
        // rebinds all rows so the delete buttons appear.
        holder.itemView.setOnLongClickListener(v -> {
            setEditMode(true);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.Holder holder, int position) {
        KeepEntity item = items.get(position);
        holder.binding.nameText.setText(item.getVodName());
        // Only the name, the delete button and the poster are bound; this adapter never sets
        // remarkText.
        holder.binding.deleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ImageLoader.load(item.getVodName(), TextUtil.convertUrl(item.getVodPic()), holder.binding.poster);
    }

    private void onClick(Activity activity, int position) {
        KeepEntity item = items.get(position);
        if (editMode) {
            // Deletes the stored row first, then drops the item and notifies that position, and
            // returns before anything is played.
            AppDatabase.get().keepDao().delete(item.getKey());
            items.remove(position);
            notifyItemRemoved(position);
            return;
        }
        HistoryAdapter.play(activity, item.getKey(), item.getVodName(), item.getVodPic());
    }
}
