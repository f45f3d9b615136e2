/*
 * Lists the stored addresses of one config type in a site-style dialog. show builds a fresh
 * adapter from ConfigEntry.getAll(type) each time. A click closes the dialog, saves the chosen
 * entry and has the settings activity load it. The close button goes to MultiActionClickListener
 * kind 14. Set type before show.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import java.util.List;

import app.adapter.SelectAdapter;
import app.config.ConfigEntry;
import app.subtitle.MultiActionClickListener;

/**
 * The addresses used before for a config type, newest (the one in use) first; a click loads one
 * again.
 */
public final class OptionDialog {
    public final SettingActivity activity;
    public final SiteDialog.Binding binding;
    public final AlertDialog dialog;
    public int type;

    public OptionDialog(SettingActivity activity) {
        this.activity = activity;
        binding = new SiteDialog.Binding(activity);
        dialog = binding.create();
        binding.title.setText(R.string.setting_live_history);
        binding.action.setText(R.string.dialog_close);
        binding.action.setOnClickListener(new MultiActionClickListener(this, 14));
    }

    public void show() {
        List<ConfigEntry> configs = ConfigEntry.getAll(type);
        // onClick indexes the list captured here, so positions match the rows shown.
        binding.list.setAdapter(new SelectAdapter(configs) {
            @Override
            public String getText(Object item) {
                return ((ConfigEntry) item).getName();
            }

            @Override
            public void onClick(int position) {
                dialog.dismiss();
                // The result of save is the entry passed to loadConfig.
                activity.loadConfig(configs.get(position).save());
            }
        });
        dialog.show();
    }
}
