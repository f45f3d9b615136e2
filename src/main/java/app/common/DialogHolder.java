package app.common;

import android.content.DialogInterface;

/**
 * A screen part that owns a dialog; ClickHandler's default kind closes it.
 */
public class DialogHolder {
    public final DialogInterface dialog;

    public DialogHolder(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
