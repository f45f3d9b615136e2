/*
 * Click handler for the push dialog's cancel button: onClick casts target to PushDialog and
 * dismisses its dialog, and kind is never stored.
 */
package app.action;

import android.view.View;

import app.dialog.PushDialog;

/**
 * Kind 11: the push dialog's cancel button.
 */
public final class DialogAction implements View.OnClickListener {
    public final Object target;

    public DialogAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((PushDialog) target).dialog.dismiss();
    }
}
