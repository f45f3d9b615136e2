/*
 * Shows SiteRecord names with one switch each, chosen by type, and saves every change through
 * siteDao().insertOrUpdate.
 */
package app.ui.adapter;

import android.view.View;

import com.zennovio.android.tv.db.AppDatabase;

import java.util.List;

import app.adapter.SelectAdapter;
import app.config.SiteRecord;
import app.ui.handler.MultiLongClickListener2;

/**
 * The sites with one of their switches: type 1 searchable, 2 changeable, 3 recordable. While
 * enabled, a click flips the switch of one site; a long press sets all of them.
 */
public final class SiteAdapter extends SelectAdapter {
    public int type;
    /**
     * While this is false, onClick does nothing; setAll does not check it.
     */
    public boolean enabled;

    public SiteAdapter(List<SiteRecord> items, int type) {
        super(items);
        this.type = type;
    }

    @Override
    public String getText(Object item) {
        return ((SiteRecord) item).getName();
    }

    @Override
    public boolean isChecked(int position) {
        SiteRecord record = (SiteRecord) items.get(position);
        // Any type other than 1 or 2, not only 3, reads recordable.
        return type == 1 ? record.isSearchable() : type == 2 ? record.isChangeable() : record.isRecordable();
    }

    @Override
    public void onClick(int position) {
        if (!enabled) return;
        set((SiteRecord) items.get(position), !isChecked(position));
        notifyItemChanged(position);
    }

    @Override
    public View.OnLongClickListener getLongClickListener(Object item) {
        return new MultiLongClickListener2(this, item, 2);
    }

    public void setAll(boolean on) {
        // Each record is saved separately, and then one notifyDataSetChanged rebinds all rows.
        for (Object item : items) set((SiteRecord) item, on);
        notifyDataSetChanged();
    }

    private void set(SiteRecord record, boolean on) {
        // Switches are stored as Integer 1 or 0, not as boolean.
        Integer value = on ? 1 : 0;
        if (type == 1) record.setSearchable(value);
        else if (type == 2) record.setChangeable(value);
        else record.setRecordable(value);
        // insertOrUpdate tries insert first and falls back to update when insert returns -1.
        AppDatabase.get().siteDao().insertOrUpdate(record);
    }
}
