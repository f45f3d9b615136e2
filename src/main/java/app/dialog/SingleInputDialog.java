/*
 * Builds a single-line input dialog. The constructor fills the field with the given text and
 * routes the positive button to ClickHandler kind 15 with this dialog, whose public callback field
 * receives the text. The dialog is created here but not shown.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ytmh.phone.tv.R;

import app.subtitle.ClickHandler;

/**
 * One line of text, such as the user agent; confirming hands it to the callback (ClickHandler
 * kind 15).
 */
public final class SingleInputDialog {
    public final Binding binding;
    public final Callback callback;
    public final AlertDialog dialog;

    public interface Callback {
        void onInput(String text);
    }

    public SingleInputDialog(Context context, String text, Callback callback) {
        this.callback = callback;
        binding = new Binding(context);
        ((EditText) binding.input).setText(text);
        // The binding's views already exist here, so the listener can be set before the dialog is
        // built.
        binding.positive.setOnClickListener(new ClickHandler(this, 15));
        dialog = new MaterialAlertDialogBuilder(context).setView(binding.root).create();
    }

    /**
     * The views of dialog_text_input.
     */
    public static final class Binding {
        public final View root;
        public final View input;
        public final View positive;

        /**
         * Inflates dialog_text_input without a parent; an id the layout lacks leaves its field
         * null.
         */
        public Binding(Context context) {
            root = LayoutInflater.from(context).inflate(R.layout.dialog_text_input, null, false);
            input = root.findViewById(R.id.input);
            positive = root.findViewById(R.id.positive);
        }
    }
}
