/*
 * One click listener class serves several home-screen buttons, with kind choosing the action.
 * Kinds 0, 1, 4 and 6 start AppsActivity, MoreActivity, PushActivity and HistoryActivity by
 * explicit intent, kind 5 uses KeepActivity's static start helper, and any other value uses
 * LiveActivity's. Kind 2 opens VodActivity only when loading has finished and a home site key
 * exists. Kind 3 builds the region dialog: it parses the bundled city_data.json into provinces,
 * cities and counties, gives the three lists adapters, and chains province, city and county click
 * listeners that share those adapters.
 */
package app.ui.handler;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.zennovio.android.tv.ui.activity.AppsActivity;
import com.zennovio.android.tv.ui.activity.HistoryActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;
import com.zennovio.android.tv.ui.activity.KeepActivity;
import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.zennovio.android.tv.ui.activity.MoreActivity;
import com.zennovio.android.tv.ui.activity.PushActivity;
import com.zennovio.android.tv.ui.activity.VodActivity;
import com.ytmh.phone.tv.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;
import app.config.City;
import app.config.County;
import app.config.Province;
import app.config.SiteBean;
import app.site.ProfileUtil;
import app.ui.adapter.CityAdapter;
import app.ui.adapter.CountyAdapter;
import app.ui.adapter.ProvinceAdapter;

public final class HomeMenuListener implements View.OnClickListener {

    /**
     * Values 0 to 6 pick a branch in onClick; any other value, negative ones included, opens the
     * live screen.
     */
    public final int kind;
    public final HomeActivity activity;

    public HomeMenuListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                HomeActivity homeActivity = activity;
                Intent intent = new Intent(homeActivity, AppsActivity.class);
                homeActivity.startActivity(intent);
            }
            case 1 -> {
                HomeActivity homeActivity = activity;
                Intent intent = new Intent(homeActivity, MoreActivity.class);
                homeActivity.startActivity(intent);
            }
            case 2 -> {
                HomeActivity homeActivity = activity;
                // While the loading view is visible, only a toast is shown and nothing is started.
                if (homeActivity.binding.loading.getVisibility() == View.VISIBLE) {
                    ToastUtil.show("点播模块正在初始化，请稍后...");
                } else if (!homeActivity.getHome().getKey().isEmpty()) {
                    SiteBean currentSite = homeActivity.site;
                    // site is the activity's own field, so clearing its items here also empties
                    // the list the activity holds, before that site is handed to VodActivity.
                    currentSite.getItems().clear();
                    VodActivity.start(homeActivity, ProfileUtil.Holder.INSTANCE.getHome().getKey(), currentSite);
                } else {
                    ToastUtil.show("没有配置首页站点");
                }
            }
            case 3 -> {
                HomeActivity homeActivity = activity;
                // 创建 AlertDialog 构建器并构建视图
                AlertDialog.Builder builder = new AlertDialog.Builder(homeActivity);
                // 加载布局，dialog_select_city 是布局 ID
                View dialogView = LayoutInflater.from(homeActivity).inflate(R.layout.dialog_select_city, null);
                builder.setView(dialogView);
                // The dialog is created before the listeners are wired so that CountyClickListener
                // can receive it and dismiss it after a county is picked.
                AlertDialog dialog = builder.create();
                // 获取布局中的视图
                ListView provinceListView = (ListView) dialogView.findViewById(R.id.province_list_view);
                ListView cityListView = (ListView) dialogView.findViewById(R.id.city_list_view);
                ListView countyListView = (ListView) dialogView.findViewById(R.id.county_list_view);
                // 读取 city_data.json 文件并解析 JSON 数据
                List provinces = new ArrayList<>();
                try {
                    try (InputStream inputStream = homeActivity.getAssets().open("city_data.json")) {
                        byte[] buffer = new byte[inputStream.available()];
                        inputStream.read(buffer);
                        String json = new String(buffer, StandardCharsets.UTF_8);

                        // Expected shape: a root object whose CityCode array holds provinces with
                        // provinceName and cityList; each city has cityName and countyList; each
                        // county has name and code. For example, one province with one city and
                        // two counties yields a provinces list of size 1 whose city holds two
                        // County objects in file order. A missing key throws JSONException and
                        // stops the parse.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray provinceArray = jsonObject.getJSONArray("CityCode");
                        for (int i = 0; i < provinceArray.length(); i++) {
                            Province province = new Province();
                            JSONObject provinceObject = provinceArray.getJSONObject(i);
                            String provinceName = provinceObject.getString("provinceName");
                            ArrayList<City> cities = new ArrayList<>();
                            JSONArray cityArray = provinceObject.getJSONArray("cityList");
                            for (int j = 0; j < cityArray.length(); j++) {
                                City city = new City();
                                JSONObject cityObject = cityArray.getJSONObject(j);
                                cityObject.getString("cityCode");
                                String cityName = cityObject.getString("cityName");
                                ArrayList<County> counties = new ArrayList<>();
                                JSONArray countyArray = cityObject.getJSONArray("countyList");
                                for (int k = 0; k < countyArray.length(); k++) {
                                    JSONObject countyObject = countyArray.getJSONObject(k);
                                    String countyName = countyObject.getString("name");
                                    String countyCode = countyObject.getString("code");
                                    County county = new County();
                                    county.name = countyName;
                                    county.code = countyCode;
                                    counties.add(county);
                                }
                                city.name = cityName;
                                city.counties = counties;
                                cities.add(city);
                            }
                            province.name = provinceName;
                            province.cities = cities;
                            provinces.add(province);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // 创建 Adapter 并设置数据源
                ProvinceAdapter provinceAdapter = new ProvinceAdapter(homeActivity, provinces);
                // The city and county columns start on the first province and its first city, so
                // the data needs at least one province, and that province needs at least one city.
                CityAdapter cityAdapter = new CityAdapter(homeActivity, ((Province) provinces.get(0)).cities);
                CountyAdapter countyAdapter = new CountyAdapter(homeActivity, ((Province) provinces.get(0)).cities.get(0).counties);

                provinceListView.setAdapter(provinceAdapter);
                cityListView.setAdapter(cityAdapter);
                countyListView.setAdapter(countyAdapter);

                // All three listeners share cityAdapter and countyAdapter: a province tap replaces
                // the city and county data, a city tap replaces the county data, and a county tap
                // saves the choice and closes the dialog.
                provinceListView.setOnItemClickListener(new ProvinceClickListener(provinces, cityAdapter, cityListView, countyAdapter, countyListView));

                cityListView.setOnItemClickListener(new CityClickListener( cityAdapter, countyAdapter, countyListView));

                countyListView.setOnItemClickListener(new CountyClickListener(homeActivity, countyAdapter, dialog));

                dialog.show();
            }
            case 4 -> {
                HomeActivity homeActivity = activity;
                Intent intent = new Intent(homeActivity, PushActivity.class);
                homeActivity.startActivity(intent);
            }
            case 5 -> {
                HomeActivity homeActivity = activity;
                KeepActivity.start(homeActivity);
            }
            case 6 -> {
                HomeActivity homeActivity = activity;
                Intent intent = new Intent(homeActivity, HistoryActivity.class);
                homeActivity.startActivity(intent);
            }
            default -> {
                HomeActivity homeActivity = activity;
                LiveActivity.start(homeActivity);
            }
        }
    }
}
