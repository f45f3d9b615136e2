package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The keyboard's done key confirms the push dialog (kind 1).
 */
public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
    public final PushDialog dialog;
    public final int kind;

    public DialogEditorActionListener(PushDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (!dialog.binding.positive.isEnabled()) return false;
        dialog.confirm();
        return true;
    }
}
