package app.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ytmh.phone.tv.R;

import app.record.RecordManager;
import app.subtitle.ClickHandler;
import app.subtitle.MultiActionClickListener;

/**
 * Offers the new version that the update check found: its description, "立即更新" to download it
 * and "以后再说" to put it off.
 */
public final class UpdateDialog {

    /**
     * The action of the dialog's main button.
     */
    public interface Listener {
        void onAction();
    }

    public final AlertDialog dialog;
    public final TextView updateButton;

    public UpdateDialog(Activity activity, RecordManager manager) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false);
        ((TextView) view.findViewById(R.id.update_message)).setText(manager.description);
        updateButton = view.findViewById(R.id.update_confirm);
        updateButton.setOnClickListener(new MultiActionClickListener(manager, 4));
        view.findViewById(R.id.update_cancel).setOnClickListener(new ClickHandler(manager, 9));
        dialog = new MaterialAlertDialogBuilder(activity).setView(view).setCancelable(false).create();
    }
}
