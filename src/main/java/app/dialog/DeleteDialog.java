/*
 * Only holds the AlertDialog of a delete prompt, null until something assigns it.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;

public final class DeleteDialog {
    public AlertDialog dialog;
}
