// Stand-in for the crash library's error-details dialog listener: "copy" puts the details on the clipboard.
package app.crashui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.ytmh.phone.tv.R;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    public final DefaultErrorActivity activity;

    public ErrorDialogListener(DefaultErrorActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
        // The library skips the copy and the toast when the clipboard service is null; this stub
        // does not check.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), details));
        Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
    }
}
