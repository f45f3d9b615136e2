/*
 * Builds the buffer size dialog for the player settings screen, which also serves as its callback.
 * The positive button only dismisses the dialog and applies nothing itself.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.tv.ui.activity.SettingPlayerActivity;

import callback.BufferCallback;

/**
 * The buffer size (1..15) on a slider; each change goes to the callback at once.
 */
public final class BufferDialog {
    public final SliderDialog.Binding binding;
    public final BufferCallback callback;
    public final AlertDialog dialog;

    public BufferDialog(SettingPlayerActivity activity) {
        // This assignment compiles only because SettingPlayerActivity implements BufferCallback.
        callback = activity;
        binding = new SliderDialog.Binding(activity);
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.root).create();
        binding.positive.setOnClickListener(v -> dialog.dismiss());
    }
}
