/*
 * Final step of the region dialog: the tapped county's code and name are saved to preferences and
 * handed to the home screen, and the dialog that HomeMenuListener built is closed. The province
 * and city listeners keep replacing this county adapter's items, so position refers to the list
 * currently shown.
 */
package app.ui.handler;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zennovio.android.tv.ui.activity.HomeActivity;

import app.config.County;
import app.storage2.PrefsUtil;
import app.ui.adapter.CountyAdapter;

/**
 * 地区选择
 */
public final class CountyClickListener implements AdapterView.OnItemClickListener {

    public final AlertDialog dialog;
    public final HomeActivity home;
    public final CountyAdapter countyAdapter;

    public CountyClickListener(HomeActivity home, CountyAdapter countyAdapter, AlertDialog dialog) {
        this.home = home;
        this.countyAdapter = countyAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /**
         * 当用户在地区列表中选择一个地区时，此方法被调用
         * 它通过地区适配器获取所选地区的代码和名称并保存，然后通知主界面更新当前地区显示
         * 最后关闭已选择地区的对话框
         *
         * @param parent 触发事件的AdapterView
         * @param view 点击的视图
         * @param position 点击项的位置
         * @param id 点击项的ID
         */
        County countyBean = countyAdapter.items.get(position);
        PrefsUtil.put("county_code", countyBean.code);
        PrefsUtil.put("county_name", countyBean.name);
        home.setCounty(countyBean.code, countyBean.name);
        dialog.dismiss();
    }
}
