/*
 * Closes the buffer dialog when the center or enter key is released on the slider.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;

/**
 * OK on the buffer slider closes the dialog.
 */
public final class BufferKeyListener implements View.OnKeyListener {
    public final BufferDialog dialog;

    public BufferKeyListener(BufferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_ENTER) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) dialog.dialog.dismiss();
        // Both the press and the release of those keys are consumed, so the slider gets no default
        // handling for them; other keys return false and reach it.
        return true;
    }
}
