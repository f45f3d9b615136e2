/*
 * Handles long presses on settings rows, with action choosing the branch. The branches toggle
 * automatic backup, restart the record checker, open player settings, flip the lock_background
 * preference, or open a forced config dialog. Every branch consumes the long press by returning
 * true.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;

import app.dialog.ConfigDialog;
import app.storage2.PrefsUtil;
import settings.PlayerSettings;
import settings.Setting;
import app.site.CacheSettings;
import app.record.RecordManager;
import app.util.ToastUtil;

public final class SettingLongClickListener implements View.OnLongClickListener {
    public final SettingActivity activity;
    public final int action;

    public SettingLongClickListener(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }


    @Override
    public boolean onLongClick(View v) {
        switch (action) {
            case 0:
                // Flips the stored flag first, then refreshes the label from
                // AppDatabase.getBackupInfo, so the label is read after the write.
                PlayerSettings.put("backup_auto", !Setting.isBackupAuto());
                activity.binding.backupText.setText(AppDatabase.getBackupInfo());
                return true;

                case 1: {
                    RecordManager checker = RecordManager.Holder.INSTANCE;
                    checker.reset();
                    checker.start(activity);
                    return true;
                }
                case 2:
                    activity.startActivity(new Intent(activity, SettingPlayerActivity.class));
                    return true;
                case 3: {
                    // CacheSettings.reset(1) runs before the flip. lock_background is then
                    // inverted with false as its default, so the first long press stores true.
                    CacheSettings.reset(1);
                    Boolean defaultValue = Boolean.FALSE;
                    PrefsUtil.put("lock_background", !PrefsUtil.get("lock_background", defaultValue).booleanValue());
                    // The toast reads the flag again after the write and shows its negation. After
                    // the first press stores true, it reports false.
                    ToastUtil.show("自动换背景:" + !PrefsUtil.get("lock_background", defaultValue).booleanValue());
                    return true;
                }
                default: {
                    ConfigDialog dialog = new ConfigDialog(activity);
                    activity.dialogMode = 1;
                    dialog.type = 1;
                    // Unlike the plain click in SettingClickListener2, force is set as well as
                    // dialogMode and type 1.
                    dialog.force = true;
                    dialog.show();
                    return true;
                }

        }
    }
}
