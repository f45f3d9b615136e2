package app.dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * A name to type; confirming hands a non-empty one to the callback (ClickHandler kind 14).
 * No screen builds it; it holds what that kind uses.
 */
public final class TextInputDialog {
    public SingleInputDialog.Binding binding;
    public Callback callback;
    public AlertDialog dialog;

    public interface Callback {
        void onTextInput(String text);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
