/*
 * Shows the about dialog from the settings screen. The constructor fills the text with the version
 * line and the device mark code. show opens the dialog, fetches the server's about page on a
 * background thread, then on the main thread hides the progress view and appends the page as HTML
 * below a blank line. A failed fetch appends nothing after the blank line but still hides the
 * progress.
 */
package app.dialog;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import app.util.TextUtil;
import network.HttpClient;

/**
 * About the app: version and device code, then the about page of the server; the progress shows
 * until the page has come.
 */
public final class InfoDialog {
    public final Binding binding;
    public final AlertDialog dialog;

    public InfoDialog(SettingActivity activity) {
        binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_info, null, false));
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.root).create();
        binding.text.setText(activity.getString(R.string.setting_version, TextUtil.getVersionName(activity)) + "\n" + TextUtil.getMarkCode());
    }

    public void show() {
        dialog.show();
        App.runInBackground(() -> {
            String page;
            try {
                page = HttpClient.get(TextUtil.buildUrl("uploads/tvbox/about.html"));
            } catch (Exception e) {
                page = "";
            }
            // The lambda needs an effectively final value, so the result is copied out of the
            // reassigned page.
            String about = page;
            App.postToMain(() -> {
                binding.progress.setVisibility(View.GONE);
                binding.text.append("\n\n");
                // Compact mode separates block elements with single newlines.
                binding.text.append(Html.fromHtml(about, Html.FROM_HTML_MODE_COMPACT));
            });
        });
    }

    public static final class Binding {
        public final View root;
        public final TextView text;
        public final View progress;

        Binding(View root) {
            this.root = root;
            text = root.findViewById(R.id.text);
            progress = root.findViewById(R.id.progress);
        }
    }
}
