package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.subtitle.ClickHandler;

/**
 * A name to type; confirming hands a non-empty one to the callback (ClickHandler kind 14).
 */
public final class TextInputDialog {
    public final SingleInputDialog.Binding binding;
    public final Callback callback;
    public final AlertDialog dialog;

    public interface Callback {
        void onTextInput(String text);
    }

    public TextInputDialog(Context context, Callback callback) {
        this.callback = callback;
        binding = new SingleInputDialog.Binding(context);
        binding.positive.setOnClickListener(new ClickHandler(this, 14));
        dialog = new MaterialAlertDialogBuilder(context).setView(binding.root).create();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
