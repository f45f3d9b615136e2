package app.ui.handler;

import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.SettingActivity;

public final class SettingCacheSizeTask extends com.bumptech.glide.e_2 {
    public final SettingActivity settingActivity;

    public SettingCacheSizeTask(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void A() {
        SettingActivity activity = this.settingActivity;
        // Refreshes the backup label with the date from AppDatabase.
        activity.binding.backupText.setText(AppDatabase.getBackupInfo());
    }
}
