/*
 * Feeds a List into an AdapterView as one TextView row per item, using String.valueOf, so each
 * item's toString sets the text and a null item shows "null".
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A column of the county picker showing each item's text; the listeners swap items and refresh it.
 */
public abstract class TextListAdapter<T> extends BaseAdapter {
    public final Context context;
    /**
     * getCount and getView read the current list on each call, so a newly assigned list appears on
     * the next refresh.
     */
    public List<T> items;

    protected TextListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position and is not tied to the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the root of simple_list_item_1 being a TextView; a recycled row is
        // reused when one is given.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
