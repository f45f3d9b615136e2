package app.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button for MultiActionClickListener's default kind, which acts by the button's label.
 * Nothing builds it; it holds what that kind uses.
 */
public final class ButtonAction {
    public String label;
    public Activity activity;
    public DialogInterface dialog;
}
