/*
 * Callback for the settings screen's wallpaper refresh that hides the progress toast when the task
 * reports back.
 */
package app.ui.handler;

import com.zennovio.android.tv.ui.activity.SettingActivity;

import app.util.ToastUtil;
import app.tv.callback.TaskCallback;

/**
 * Closes the progress of a wallpaper refresh; a failure is shown.
 */
public final class SettingLoadCallback extends TaskCallback {
    public final SettingActivity activity;

    public SettingLoadCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtil.dismiss();
    }

    @Override
    public void onError(String message) {
        // On failure, the message the task reported replaces the progress.
        ToastUtil.dismiss();
        ToastUtil.show(message);
    }
}
