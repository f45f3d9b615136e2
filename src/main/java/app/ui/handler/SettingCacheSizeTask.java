/*
 * Shows AppDatabase.getBackupInfo in the setting screen's backup text when the awaited task
 * succeeds; onError is not overridden here.
 */
package app.ui.handler;

import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import app.tv.callback.TaskCallback;

public final class SettingCacheSizeTask extends TaskCallback {
    public final SettingActivity settingActivity;

    public SettingCacheSizeTask(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onSuccess() {
        SettingActivity activity = this.settingActivity;
        activity.binding.backupText.setText(AppDatabase.getBackupInfo());
    }
}
