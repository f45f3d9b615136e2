/*
 * Shows a fixed confirmation prompt before an action on item. The positive button is enabled only
 * when enabled is true, and its click goes to MultiActionClickListener kind 12. The activity
 * becomes the callback when it implements Callback.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.subtitle.MultiActionClickListener;

/**
 * Asks before an action on item; the activity, when it is a Callback, is told on confirm.
 */
public final class ConfirmDialog {
    public final FragmentActivity activity;
    public Callback callback;
    public Object item;
    public AlertDialog dialog;
    public boolean enabled;

    public interface Callback {
        void onConfirm(Object item);
    }

    public ConfirmDialog(FragmentActivity activity) {
        this.activity = activity;
        if (activity instanceof Callback) callback = (Callback) activity;
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity).setMessage("确定要执行此操作吗？").setNegativeButton("取消", null).setPositiveButton("确定", null).create();
        dialog.show();
        // getButton returns the button only after show has run, so these steps must follow it;
        // setting the listener directly also replaces the dialog's own, so a click does not
        // dismiss it by itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(enabled);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener(this, 12));
    }
}
