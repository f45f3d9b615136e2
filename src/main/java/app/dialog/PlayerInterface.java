package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds a text input dialog's input view, its AlertDialog and the callback that receives the
 * entered text.
 */
public final class PlayerInterface {
    public final Binding binding = new Binding();
    public Callback callback;
    public AlertDialog dialog;

    public interface Callback {
        void onTextEntered(String text);
    }

    public static final class Binding {
        public View input;
    }
}
