package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ytmh.phone.tv.R;

import java.util.List;

/**
 * Rows of text with a check mark on the checked ones (by default the row at selected). A click
 * calls onClick with the row's position; subclasses label, check and handle rows their own way.
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.Holder> {
    public int selected;
    public final List<?> items;

    public SelectAdapter(List<?> items) {
        this.items = items;
    }

    public String getText(Object item) {
        return String.valueOf(item);
    }

    public boolean isChecked(int position) {
        return position == selected;
    }

    public void onClick(int position) {
    }

    public View.OnLongClickListener getLongClickListener(Object item) {
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText((isChecked(position) ? "\u2713 " : "") + getText(item));
        view.setOnClickListener(v -> onClick(holder.getBindingAdapterPosition()));
        view.setOnLongClickListener(getLongClickListener(item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
