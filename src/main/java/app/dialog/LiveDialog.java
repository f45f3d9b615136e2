/*
 * Lists the live sources in a site-style dialog for the live screen. One button flips the
 * activity's channel lock. The button's label shows the lock state and is rebuilt after each
 * toggle.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.tv.ui.activity.LiveActivity;
import com.ytmh.phone.tv.R;

import app.site.LiveSourceManager;
import app.ui.adapter.LiveAdapter;

/**
 * The live sources with their start-up switch, and the lock of the channel list.
 */
public final class LiveDialog {
    public final LiveAdapter adapter;
    public final AlertDialog dialog;

    public LiveDialog(LiveActivity activity) {
        SiteDialog.Binding binding = new SiteDialog.Binding(activity);
        dialog = binding.create();
        adapter = new LiveAdapter(LiveSourceManager.Holder.INSTANCE.getSources(), this);
        binding.list.setAdapter(adapter);
        binding.title.setText(R.string.setting_live);
        binding.action.setText(lockText(activity));
        binding.action.setOnClickListener(v -> {
            // The label is rebuilt right after the flip, so it always shows the state just set;
            // for example, off becomes on.
            activity.state.locked = !activity.state.locked;
            binding.action.setText(lockText(activity));
        });
    }

    /**
     * Builds the lock string, a space, then the on or off string chosen by the activity's current
     * lock state.
     */
    private static String lockText(LiveActivity activity) {
        return activity.getString(R.string.setting_lock) + " " + activity.getString(activity.state.locked ? R.string.setting_on : R.string.setting_off);
    }

    public void show() {
        dialog.show();
    }
}
