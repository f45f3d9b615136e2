package app.dialog;

import android.view.View;

/**
 * Holds a dialog's list view and an adapter whose only state is the selected position.
 */
public final class ListDialog {
    public final Binding binding = new Binding();
    public final Adapter adapter = new Adapter();

    public static final class Binding {
        public View recycler;
    }

    public static final class Adapter {
        public int position;
    }
}
