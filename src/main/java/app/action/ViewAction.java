/*
 * Click handler for the push dialog's confirm button: onClick casts target to PushDialog and calls
 * its confirm, and kind is never stored.
 */
package app.action;

import android.view.View;

import app.dialog.PushDialog;

/**
 * Kind 15: the push dialog's confirm button.
 */
public final class ViewAction implements View.OnClickListener {
    public final Object target;

    public ViewAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((PushDialog) target).confirm();
    }
}
