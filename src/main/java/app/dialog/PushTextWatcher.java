package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Lets the proxy be confirmed only when it is empty (no proxy) or names a port ("host:port").
 */
public final class PushTextWatcher implements TextWatcher {
    public final PushDialog dialog;

    public PushTextWatcher(PushDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        dialog.binding.positive.setEnabled(text.isEmpty() || text.contains(":"));
    }
}
