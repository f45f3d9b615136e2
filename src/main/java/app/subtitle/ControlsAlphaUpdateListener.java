package app.subtitle;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Objects;

/**
 * The same per-kind behaviour as ControlsFadeUpdateListener, in separate code, so a change to one
 * does not reach the other.
 */
public final class ControlsAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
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
                // The animator must produce Float values, or this cast throws ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = controlsController2.overlayView;
                if (view != null) {
                    view.setAlpha(floatValue);
                }
                View view2 = controlsController2.centerView;
                if (view2 != null) {
                    view2.setAlpha(floatValue);
                }
                View view3 = controlsController2.compactView;
                if (view3 != null) {
                    view3.setAlpha(floatValue);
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
