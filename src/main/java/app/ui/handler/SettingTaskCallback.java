package app.ui.handler;

import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import app.site.ConfigActionTask;
import app.util.ToastUtil;
import app.tv.callback.TaskCallback;

/**
 * The cache row: onSuccess() after the cache was cleared measures it again, onResult(text) shows its size.
 */
public final class SettingTaskCallback extends TaskCallback {
    public final SettingActivity activity;

    public SettingTaskCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.show(R.string.setting_cache_cleared);
        App.runInBackground(new ConfigActionTask(this, 9));
    }

    @Override
    public void onResult(String size) {
        activity.binding.cacheText.setText(size);
    }
}
