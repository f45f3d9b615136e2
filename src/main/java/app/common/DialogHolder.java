package app.common;

import android.content.DialogInterface;

/**
 * A screen part that owns a dialog; ClickHandler's default kind closes it. Nothing builds it.
 */
public class DialogHolder {
    public DialogInterface dialog;
}
