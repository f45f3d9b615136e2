/*
 * Handles a tap in the city column of the region dialog: the tapped city's county list becomes the
 * county adapter's data, the county list scrolls to its first row, and the adapter is told to
 * redraw.
 */
package app.ui.handler;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.config.City;
import app.ui.adapter.CityAdapter;
import app.ui.adapter.CountyAdapter;

public final class CityClickListener implements AdapterView.OnItemClickListener {

    public final CityAdapter cityAdapter;
    public final CountyAdapter countyAdapter;
    public final ListView countyList;

    public CityClickListener(CityAdapter cityAdapter, CountyAdapter countyAdapter, ListView countyList) {
        this.cityAdapter = cityAdapter;
        this.countyAdapter = countyAdapter;
        this.countyList = countyList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cityAdapter.items, the list that ProvinceClickListener last assigned.
        City city = cityAdapter.items.get(position);
        countyAdapter.items = city.counties;
        countyList.setSelection(0);
        countyAdapter.notifyDataSetChanged();
    }
}
