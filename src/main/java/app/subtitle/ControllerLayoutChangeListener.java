package app.subtitle;

import android.view.View;

/**
 * <pre>
 *     desc  : 控制器布局更改监听器
 * </pre>
 */
public final class ControllerLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ControlsController controller;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        boolean z;
        ControlsController controlsController = this.controller;
        // Available space is the control view's size minus its padding.
        int width = (controlsController.controlView.getWidth() - controlsController.controlView.getPaddingLeft()) - controlsController.controlView.getPaddingRight();
        int height = (controlsController.controlView.getHeight() - controlsController.controlView.getPaddingBottom()) - controlsController.controlView.getPaddingTop();
        int e = ControlsController.measureWidth(controlsController.centerView) - (controlsController.centerView != null ? controlsController.centerView.getPaddingLeft() + controlsController.centerView.getPaddingRight() : 0);
        int c = ControlsController.measureHeight(controlsController.centerView) - (controlsController.centerView != null ? controlsController.centerView.getPaddingTop() + controlsController.centerView.getPaddingBottom() : 0);
        // Needed width is the larger of the center content and the start and end views together.
        int max = Math.max(e, ControlsController.measureWidth(controlsController.endView) + ControlsController.measureWidth(controlsController.startView));
        // Needed height is the center content plus two bar heights, e.g. bar 40 and center 100
        // need more than 180. Equal sizes also count as too small.
        int c2 = (ControlsController.measureHeight(controlsController.barView) * 2) + c;
        // 可用空间放不下完整控件时切换为紧凑模式
        if (width <= max || height <= c2) {
            z = true;
        } else {
            z = false;
        }
        // The compact layout update is posted only when the mode flips, so it runs after the
        // current layout pass.
        if (controlsController.compact != z) {
            controlsController.compact = z;
            view.post(new ControllerRunnable(controlsController, 3));
        }
        // The second task runs only when the width changed and the layout is not compact.
        // Height-only changes skip it.
        if (!((i3 - i) != (i7 - i5)) || controlsController.compact) {
            return;
        }
        view.post(new ControllerTask(controlsController, 2));
    }

    public ControllerLayoutChangeListener(ControlsController controlsController) {
        this.controller = controlsController;
    }
}
