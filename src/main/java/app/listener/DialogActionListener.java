package app.listener;

import android.content.Intent;
import android.view.View;

import app.util.TipDialog;

/**
 * Kind 16: closes the launcher tip and asks the system which app is the home screen.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final TipDialog dialog;

    public DialogActionListener(TipDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dialog.dismiss();
        dialog.activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }
}
