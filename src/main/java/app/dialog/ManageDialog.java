/*
 * Shows the vod config's sites in a site-style dialog for the settings screen, one record per site
 * from the site manager, in a SiteAdapter that starts at type 1. The button steps the adapter's
 * type through 1, 2 and 3, sets its label from the select_site_type array and redraws every row.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import java.util.ArrayList;
import java.util.List;

import app.config.SiteBean;
import app.config.SiteRecord;
import app.site.SiteManager;
import app.ui.adapter.SiteAdapter;
import app.util.ScreenUtil;

/**
 * The switches of the vod config's sites; the button picks which switch the rows show.
 */
public final class ManageDialog {
    public final SiteAdapter options;
    public final AlertDialog dialog;

    public ManageDialog(SettingActivity activity) {
        SiteDialog.Binding binding = new SiteDialog.Binding(activity);
        dialog = binding.create();
        List<SiteRecord> records = new ArrayList<>();
        for (SiteBean site : SiteManager.Holder.INSTANCE.getSites()) {
            records.add(SiteManager.Holder.INSTANCE.getRecord(site));
        }
        options = new SiteAdapter(records, 1);
        binding.list.setAdapter(options);
        binding.title.setText(R.string.setting_manage);
        String[] types = ScreenUtil.getStringArray(R.array.select_site_type);
        // Index 0 matches the starting type 1 given to the adapter.
        binding.action.setText(types[0]);
        binding.action.setOnClickListener(v -> {
            // Cycles 1 to 2, 2 to 3 and 3 back to 1; the label index is type minus 1, so the array
            // needs at least three entries.
            options.type = options.type % 3 + 1;
            binding.action.setText(types[options.type - 1]);
            options.notifyDataSetChanged();
        });
    }

    public void show() {
        dialog.show();
    }
}
