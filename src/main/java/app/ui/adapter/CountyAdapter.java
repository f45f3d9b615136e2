/*
 * Lists County items through TextListAdapter, each row showing the item's String.valueOf text.
 */
package app.ui.adapter;

import android.content.Context;

import java.util.List;

import app.config.County;

public final class CountyAdapter extends TextListAdapter<County> {

    public CountyAdapter(Context context, List<County> items) {
        super(context, items);
    }
}
