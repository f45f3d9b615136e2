package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the proxy field of the push dialog; the address is taken as it is typed or pushed.
 */
public final class PushTextWatcher implements TextWatcher {
    public PushTextWatcher(PushDialog dialog) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
