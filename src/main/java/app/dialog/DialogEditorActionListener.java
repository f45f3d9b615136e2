/*
 * Confirms the push dialog on any editor action of its field, whatever the action id or key event.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done key confirms the push dialog (kind 1).
 */
public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    public final PushDialog dialog;

    public DialogEditorActionListener(PushDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        dialog.confirm();
        // Returning true marks the action as handled.
        return true;
    }
}
