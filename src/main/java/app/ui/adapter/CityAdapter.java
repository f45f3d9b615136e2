/*
 * Lists City items through TextListAdapter, each row showing the item's String.valueOf text.
 */
package app.ui.adapter;

import android.content.Context;

import java.util.List;

import app.config.City;

public final class CityAdapter extends TextListAdapter<City> {

    public CityAdapter(Context context, List<City> items) {
        super(context, items);
    }
}
