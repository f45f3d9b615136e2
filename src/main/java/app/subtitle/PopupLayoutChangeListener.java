/*
 * Calls s and then k.update on the control view when the watched view changes size while k is
 * showing.
 */
package app.subtitle;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import java.util.Objects;

public final class PopupLayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlayerControlView popup;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlayerControlView playerControlView = this.popup;
        Objects.requireNonNull(playerControlView);
        // Does nothing when width and height are both unchanged or k is not showing.
        if ((right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) || !playerControlView.k.isShowing()) {
            return;
        }
        playerControlView.s();
        // x is the control's width minus k's width minus l, and y is minus k's height minus l;
        // e.g. width 1000, k at 300 by 200 and l of 10 give 690 and -210.
        playerControlView.k.update(view, (playerControlView.getWidth() - playerControlView.k.getWidth()) - playerControlView.l, (-playerControlView.k.getHeight()) - playerControlView.l, -1, -1);
    }

    public PopupLayoutChangeListener(PlayerControlView playerControlView) {
        this.popup = playerControlView;
    }
}
