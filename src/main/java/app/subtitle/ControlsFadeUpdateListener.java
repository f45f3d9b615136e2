/*
 * Passes the animated float of each ValueAnimator frame to the controller, and kind picks where it
 * goes. With kind 0 the value drives updateAnimation; with any other kind it becomes the alpha of
 * overlayView, centerView and compactView, each only when non-null. A non-Float animated value
 * would fail the cast, so the animator has to be a float animator.
 */
package app.subtitle;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

/**
 * <pre>
 *     desc  : 控制器动画刷新监听器
 * </pre>
 */
public final class ControlsFadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction; only 0 is distinguished, and all other values share the alpha path.
     */
    public final int kind;
    public final ControlsController controller;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ControlsController controlsController = this.controller;
                Objects.requireNonNull(controlsController);
                controlsController.updateAnimation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                ControlsController controlsController2 = this.controller;
                Objects.requireNonNull(controlsController2);
                // One shared value is set on the overlay, center and compact views in turn, so a
                // fade that ends at 0.0 leaves every present view fully transparent.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View overlayView = controlsController2.overlayView;
                if (overlayView != null) {
                    overlayView.setAlpha(floatValue);
                }
                View centerView = controlsController2.centerView;
                if (centerView != null) {
                    centerView.setAlpha(floatValue);
                }
                View compactView = controlsController2.compactView;
                if (compactView != null) {
                    compactView.setAlpha(floatValue);
                    return;
                }
                return;
        }
    }

    public ControlsFadeUpdateListener(ControlsController controlsController, int kind) {
        this.kind = kind;
        this.controller = controlsController;
    }
}
