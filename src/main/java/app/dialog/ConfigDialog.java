/*
 * Lets the user type a config address on the settings screen and hands it to the activity to load.
 * show puts the stored address of the current type into the field. confirm normalizes the text
 * with fixUrl, closes the dialog and calls loadConfig, except when the address is empty or, with
 * force off, equals the stored one. Callers set type and force before show.
 */
package app.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.tv.db.AppDatabase;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import app.config.ConfigEntry;

import settings.Setting;

/**
 * Asks for the address of a config (type 0 vod, 1 live, 2 wallpaper) and loads it. An unchanged
 * address is loaded again only when the dialog is forced.
 */
public final class ConfigDialog {
    /**
     * Indexed by type, so type must be 0, 1 or 2, or show throws.
     */
    private static final int[] TITLES = {R.string.setting_vod, R.string.setting_live, R.string.setting_wall_config};
    public final SettingActivity activity;
    public final PushDialog.Binding binding;
    public final AlertDialog dialog;
    public int type;
    public boolean force;

    public ConfigDialog(SettingActivity activity) {
        this.activity = activity;
        binding = new PushDialog.Binding(activity);
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.root).create();
        // The shared input layout's QR code is hidden, since this dialog only takes typed input.
        binding.qrCode.setVisibility(View.GONE);
        binding.positive.setOnClickListener(v -> confirm());
        binding.negative.setOnClickListener(v -> dialog.dismiss());
    }

    public void show() {
        ConfigEntry current = AppDatabase.get().getConfigDao().find(type);
        binding.info.setText(TITLES[type]);
        ((EditText) binding.input).setText(current == null ? "" : current.getUrl());
        dialog.show();
    }

    public void confirm() {
        String url = Setting.fixUrl(((EditText) binding.input).getText().toString());
        ConfigEntry current = AppDatabase.get().getConfigDao().find(type);
        dialog.dismiss();
        // With force false, an input that fixUrl turns into the stored address returns early, so
        // nothing reloads; with force true the same address loads again.
        if (url.isEmpty() || !force && current != null && url.equals(current.getUrl())) return;
        // The new entry uses the address as both its name and its url.
        activity.loadConfig(ConfigEntry.create(type, url, url));
    }
}
