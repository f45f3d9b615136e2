/*
 * Swaps the region dialog's city and county columns to a tapped province and scrolls both lists to
 * the top. Both adapters are shared with CityClickListener, so a later city tap indexes the cities
 * set here.
 */
package app.ui.handler;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.config.Province;
import app.ui.adapter.CityAdapter;
import app.ui.adapter.CountyAdapter;

import java.util.List;

/**
 * 省份列表项点击监听器
 * 用于监听省份列表项的点击事件，并根据选中的省份加载相应的城市列表
 */
public final class ProvinceClickListener implements AdapterView.OnItemClickListener {

    /**
     * Raw list of Province; HomeMenuListener gives the province adapter this same list, so
     * position maps straight to an entry.
     */
    public final List provinces;
    public final CityAdapter cityAdapter;
    public final ListView cityList;
    public final CountyAdapter countyAdapter;
    public final ListView countyList;

    public ProvinceClickListener(List provinces, CityAdapter cityAdapter, ListView cityList, CountyAdapter countyAdapter, ListView countyList) {
        this.provinces = provinces;
        this.cityAdapter = cityAdapter;
        this.cityList = cityList;
        this.countyAdapter = countyAdapter;
        this.countyList = countyList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Province prov = (Province) provinces.get(position);

        cityAdapter.items = prov.cities;
        cityList.setSelection(0);
        cityAdapter.notifyDataSetChanged();

        // The county column follows city 0 of the new province, the same row the city list was
        // just scrolled to, so every province needs at least one city.
        countyAdapter.items = prov.cities.get(0).counties;
        countyList.setSelection(0);
        countyAdapter.notifyDataSetChanged();
    }
}
