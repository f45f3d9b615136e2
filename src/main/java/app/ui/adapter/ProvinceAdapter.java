/*
 * Lists Province items through TextListAdapter, each row showing the item's String.valueOf text.
 */
package app.ui.adapter;

import android.content.Context;

import java.util.List;

import app.config.Province;

public final class ProvinceAdapter extends TextListAdapter<Province> {

    public ProvinceAdapter(Context context, List<Province> items) {
        super(context, items);
    }
}
