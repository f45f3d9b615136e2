/*
 * Opens the history screen when the D-pad down key is pressed on the home screen. All other keys
 * pass through unhandled.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.zennovio.android.tv.ui.activity.HistoryActivity;
import com.zennovio.android.tv.ui.activity.HomeActivity;

public final class HomeKeyListener implements View.OnKeyListener {
    public final HomeActivity activity;

    public HomeKeyListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the press is matched and consumed. The matching release and every other key return
     * false, which leaves them to default handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Down key pressed: open the history screen
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.startActivity(new Intent(activity, HistoryActivity.class));
            return true;
        }
        return false;
    }
}
