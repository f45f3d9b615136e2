package app.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.databinding.TextDialogBinding;

/**
 * A short tip with a cancel and a confirm button.
 */
public final class TipDialog {
    public final Activity activity;
    public String title;
    public TextDialogBinding binding;
    public AlertDialog dialog;

    public TipDialog(Activity activity) {
        this.activity = activity;
    }
}
