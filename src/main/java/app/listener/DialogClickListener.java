/*
 * A TipDialog button listener; kind is taken but ignored, so any kind just dismisses the wrapped
 * dialog.
 */
package app.listener;

import android.view.View;

import app.util.TipDialog;

/**
 * Kind 19: closes the tip.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final TipDialog dialog;

    public DialogClickListener(TipDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
    }
}
