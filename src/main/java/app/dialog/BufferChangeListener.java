/*
 * Passes each slider value change straight to the buffer dialog's callback as a whole buffer size.
 */
package app.dialog;

import com.google.android.material.slider.Slider;

public final class BufferChangeListener implements Slider.OnChangeListener {
    public final BufferDialog dialog;

    public BufferChangeListener(BufferDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // The float is truncated, so 7.0f gives 7; fromUser is not checked, so changes made in
        // code pass on too.
        dialog.callback.setBufferSize((int) value);
    }
}
