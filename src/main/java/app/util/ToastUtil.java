package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zennovio.android.tv.App;

/**
 * Short toasts, the error text of a failed step, and one progress dialog at a time.
 */
public final class ToastUtil {

    private static Toast toast;
    private static Dialog progress;

    /**
     * An empty message shows nothing. A new toast replaces the one still on screen.
     */
    public static void show(String message) {
        if (TextUtils.isEmpty(message)) return;
        if (toast != null) toast.cancel();
        toast = Toast.makeText(App.instance, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(App.instance.getString(resId));
    }

    /**
     * The string resource takes the error's message, or its class name when it has none.
     */
    public static String getError(int resId, Throwable e) {
        String message = e.getMessage();
        return ScreenUtil.getString(resId, TextUtils.isEmpty(message) ? e.getClass().getSimpleName() : message);
    }

    public static void showProgress(Activity activity) {
        dismiss();
        progress = new Dialog(activity);
        progress.setCancelable(false);
        progress.setContentView(new ProgressBar(activity));
        if (progress.getWindow() != null) progress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progress.show();
    }

    public static void dismiss() {
        try {
            if (progress != null) progress.dismiss();
        } catch (Exception ignored) {
            // The activity that owned the dialog is already gone.
        }
        progress = null;
    }
}
