package app.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button for MultiActionClickListener's default kind, which acts by the button's label.
 */
public final class ButtonAction {
    public final String label;
    public final Activity activity;
    public final DialogInterface dialog;

    public ButtonAction(String label, Activity activity, DialogInterface dialog) {
        this.label = label;
        this.activity = activity;
        this.dialog = dialog;
    }
}
