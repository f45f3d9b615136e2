package app.dialog;

import android.view.View;

/**
 * Only holds the confirm view of an edit dialog's binding.
 */
public final class EditDialog {
    public final Binding binding = new Binding();

    public static final class Binding {
        public View confirm;
    }
}
