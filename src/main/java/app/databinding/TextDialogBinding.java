/*
 * Holds the views of a tip dialog layout so callers reach its buttons and texts without lookups by
 * id; getRoot hands back the root LinearLayout, which is the view a dialog shows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.LayoutBinding;

/**
 * The views of a tip dialog layout (dialog_sethome).
 */
public final class TextDialogBinding implements LayoutBinding {
    public final LinearLayout root;
    public final TextView cancel;
    public final TextView confirm;
    public final TextView desc;
    public final TextView version;

    public TextDialogBinding(LinearLayout root, TextView cancel, TextView confirm, TextView desc, TextView version, int variant) {
        this.root = root;
        this.cancel = cancel;
        this.confirm = confirm;
        this.desc = desc;
        this.version = version;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
