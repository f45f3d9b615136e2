/*
 * Receives each frame of a float ValueAnimator and passes its value to the controller. Kind 0
 * hands the value to updateAnimation; every other kind uses it directly as the alpha of the
 * overlay, center and compact views, skipping any that are null. The animator must produce Float
 * values, since getAnimatedValue is cast to Float.
 */
package app.subtitle;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

public final class ControlsAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 routes to updateAnimation; any other value takes the alpha branch.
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
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The same value goes to all three views so they fade together; e.g. a frame at
                // 0.5 leaves each present view half transparent.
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

    public ControlsAlphaUpdateListener(ControlsController controlsController, int kind) {
        this.kind = kind;
        this.controller = controlsController;
    }
}
