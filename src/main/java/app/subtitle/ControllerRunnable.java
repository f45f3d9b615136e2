/*
 * Runs one of four controller updates, chosen by kind, when posted to a view's queue: a refresh,
 * starting the pending animator, setting UI state 2, or applying the compact flag to the layout
 * for any other kind. The compact path shows or hides compactView, sets the time bar's bottom
 * margin and DefaultTimeBar state, and hides the control views the controller marks as hidden in
 * compact mode. It reads compact and uiState when it runs, not when it is posted.
 */
package app.subtitle;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.ytmh.phone.tv.R;

import java.util.Iterator;

/**
 * <pre>
 *     desc  : 控制器界面更新任务
 * </pre>
 */
public final class ControllerRunnable implements Runnable {
    /**
     * Selects the branch in run(); 0, 1 and 2 have fixed meanings, and every other value takes the
     * compact layout path.
     */
    public final int kind;
    public final ControlsController controller;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.refresh();
                return;
            case 1:
                this.controller.pendingAnimator.start();
                return;
            case 2:
                this.controller.setUiState(2);
                return;
            default:
                ControlsController controlsController = this.controller;
                View view = controlsController.compactView;
                if (view != null) {
                    // INVISIBLE rather than GONE keeps compactView's space in the layout when not
                    // compact.
                    view.setVisibility(controlsController.compact ? View.VISIBLE : View.INVISIBLE);
                }
                if (controlsController.timeBar != null) {
                    // Non-compact mode restores the bottom margin from the
                    // exo_styled_progress_margin_bottom dimension; compact mode uses 0.
                    int dimensionPixelSize = controlsController.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) controlsController.timeBar.getLayoutParams();
                    // When the bar has no layout params, the margin step is skipped but the
                    // DefaultTimeBar step below still runs.
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin = controlsController.compact ? 0 : dimensionPixelSize;
                        controlsController.timeBar.setLayoutParams(marginLayoutParams);
                    }
                    Object obj = controlsController.timeBar;
                    if (obj instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) obj;
                        // Compact mode always calls d(true). Otherwise uiState decides: 1 calls
                        // d(false), 3 leaves the bar untouched, and any other state cancels O if
                        // it has started, resets Q and P, and calls invalidate with a.
                        if (controlsController.compact) {
                            defaultTimeBar.d(true);
                        } else {
                            int uiState = controlsController.uiState;
                            if (uiState == 1) {
                                defaultTimeBar.d(false);
                            } else if (uiState != 3) {
                                if (defaultTimeBar.O.isStarted()) {
                                    defaultTimeBar.O.cancel();
                                }
                                defaultTimeBar.Q = false;
                                defaultTimeBar.P = 1.0f;
                                defaultTimeBar.invalidate(defaultTimeBar.a);
                            }
                        }
                    }
                }
                Iterator it = controlsController.controlViews.iterator();
                while (it.hasNext()) {
                    View controlView = (View) it.next();
                    // A control view is made INVISIBLE only when compact and hiddenWhenCompact
                    // returns true for it; every other view is made VISIBLE, so leaving compact
                    // mode restores all of them.
                    controlView.setVisibility(controlsController.compact && controlsController.hiddenWhenCompact(controlView) ? View.INVISIBLE : View.VISIBLE);
                }
                return;
        }
    }

    public ControllerRunnable(ControlsController controlsController, int kind) {
        this.kind = kind;
        this.controller = controlsController;
    }
}
