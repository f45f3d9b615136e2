/*
 * Builds a pick-list dialog on the shared dialog_list layout and fills it from the site list
 * SiteManager holds. A row tap sets the profile's home, saves its key, posts the refresh, closes
 * the dialog and calls back into the settings screen. Binding inflates the views once; create
 * wraps its root in an AlertDialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.zennovio.android.tv.ui.custom.CustomRecyclerView;
import com.ytmh.phone.tv.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.adapter.SelectAdapter;
import app.config.SiteBean;
import app.site.ProfileUtil;
import app.site.SiteManager;
import event.RefreshEvent;
import settings.PlayerSettings;

/**
 * Picks the home site among the sites of the vod config; its key is stored ("home") for the next
 * load, and the launcher follows it (RefreshEvent 1).
 */
public final class SiteDialog {
    public final SelectAdapter adapter;
    public final Binding binding;
    public final AlertDialog dialog;

    public SiteDialog(SettingActivity activity) {
        binding = new Binding(activity);
        // The dialog is made before the adapter because onClick dismisses it.
        dialog = binding.create();
        // getSites gives an empty list when no vod config is loaded, so the dialog then has no
        // rows; positions index this same list.
        List<SiteBean> sites = SiteManager.Holder.INSTANCE.getSites();
        adapter = new SelectAdapter(sites) {
            @Override
            public String getText(Object item) {
                return ((SiteBean) item).getName();
            }

            @Override
            public void onClick(int position) {
                // Setting the in-memory home makes the pick take effect in this session; the
                // stored key is what SiteDataTask.fetch looks up on the next load.
                ProfileUtil.Holder.INSTANCE.home = sites.get(position);
                PlayerSettings.put("home", sites.get(position).getKey());
                EventBus.getDefault().post(new RefreshEvent(1));
                dialog.dismiss();
                // Runs after the dismiss, so initSettings is called with the dialog already
                // closed.
                activity.initSettings();
            }
        };
        binding.title.setText(R.string.setting_home);
        // The layout's action button is hidden, leaving a row tap as the only way to choose.
        binding.action.setVisibility(View.GONE);
    }

    /**
     * The views of dialog_list, which the list dialogs share.
     */
    public static final class Binding {
        public final View root;
        public final TextView title;
        public final CustomRecyclerView list;
        public final TextView action;

        public Binding(Context context) {
            // No parent is passed because the dialog builder attaches root through setView.
            root = LayoutInflater.from(context).inflate(R.layout.dialog_list, null, false);
            title = root.findViewById(R.id.title);
            list = root.findViewById(R.id.list);
            action = root.findViewById(R.id.action);
        }

        public AlertDialog create() {
            return new MaterialAlertDialogBuilder(root.getContext()).setView(root).create();
        }
    }
}
