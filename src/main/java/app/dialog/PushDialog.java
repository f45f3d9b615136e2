/*
 * Sets the proxy from the settings screen. confirm trims the field, stores the text under the
 * proxy key, sets it on the shared HTTP client, shows it on the settings screen, then closes the
 * dialog. onPush writes text received over EventBus into the field on the main thread. Closing
 * unregisters this object from the default bus. The Binding inflates dialog_input and is also used
 * by ConfigDialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.tv.ui.activity.SettingActivity;
import com.ytmh.phone.tv.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import network.HttpClient;
import settings.PlayerSettings;

/**
 * The proxy address, typed or pushed from a phone through the push server whose address the QR
 * code shows. Confirming keeps it and routes the app's requests through it; empty means none.
 */
public final class PushDialog implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;
    public final Binding binding;
    public final AlertDialog dialog;

    public PushDialog(SettingActivity activity) {
        this.activity = activity;
        binding = new Binding(activity);
        dialog = new MaterialAlertDialogBuilder(activity).setView(binding.root).create();
    }

    public void confirm() {
        // Trimming means an input of only spaces is stored and applied as empty.
        String proxy = ((EditText) binding.input).getText().toString().trim();
        // The stored value and the client get the same string, so the saved proxy matches the one
        // in use.
        PlayerSettings.put("proxy", proxy);
        HttpClient.Holder.INSTANCE.setProxy(proxy);
        activity.binding.proxyText.setText(proxy);
        dialog.dismiss();
    }

    /**
     * A text pushed to the push server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPush(String text) {
        ((EditText) binding.input).setText(text);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unregistering on dismiss stops pushes from reaching a closed dialog.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The views of dialog_input.
     */
    public static final class Binding {
        public final View root;
        public final View input;
        public final ImageView qrCode;
        public final TextView info;
        public final View positive;
        public final View negative;

        /**
         * Views are looked up once here; an id that dialog_input lacks leaves its field null.
         */
        public Binding(Context context) {
            root = LayoutInflater.from(context).inflate(R.layout.dialog_input, null, false);
            input = root.findViewById(R.id.input);
            qrCode = root.findViewById(R.id.qrCode);
            info = root.findViewById(R.id.info);
            positive = root.findViewById(R.id.positive);
            negative = root.findViewById(R.id.negative);
        }
    }
}
