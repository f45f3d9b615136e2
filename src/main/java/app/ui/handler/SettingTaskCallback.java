package app.ui.handler;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import app.site.ConfigActionTask;
import app.util.ToastUtil;

/**
 * The cache row: A() after the cache was cleared measures it again, B(text) shows its size.
 */
public final class SettingTaskCallback extends com.bumptech.glide.e_2 {
    public final SettingActivity activity;

    public SettingTaskCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void A() {
        ToastUtil.show(R.string.setting_cache_cleared);
        App.runInBackground(new ConfigActionTask(this, 9));
    }

    @Override
    public void B(String size) {
        activity.binding.cacheText.setText(size);
    }
}
