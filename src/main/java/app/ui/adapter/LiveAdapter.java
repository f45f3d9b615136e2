package app.ui.adapter;

import android.view.View;

import java.util.List;

import app.adapter.SelectAdapter;
import app.config.LiveRecord;
import app.dialog.LiveDialog;
import app.ui.handler.MultiLongClickListener2;

/**
 * The live sources, checked when the live screen opens at start with them. A click switches one
 * source, a long press all of them.
 */
public final class LiveAdapter extends SelectAdapter {
    public final LiveDialog listener;

    public LiveAdapter(List<LiveRecord> items, LiveDialog listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    public String getText(Object item) {
        return ((LiveRecord) item).getName();
    }

    @Override
    public boolean isChecked(int position) {
        return ((LiveRecord) items.get(position)).isBoot();
    }

    @Override
    public void onClick(int position) {
        LiveRecord record = (LiveRecord) items.get(position);
        record.setBoot(!record.isBoot());
        record.save();
        notifyItemChanged(position);
    }

    @Override
    public View.OnLongClickListener getLongClickListener(Object item) {
        return new MultiLongClickListener2(this, item, 1);
    }
}
