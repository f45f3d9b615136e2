/*
 * Recomputes whether the controller's controls fit into the watched view on every layout change,
 * and updates the controller's compact flag. The content width and height, net of padding, are
 * compared with the space the center, start, end and bar views need. A change of the flag posts a
 * ControllerRunnable of kind 3, which applies the new layout. A width change while not compact
 * posts a ControllerTask of kind 2.
 */
package app.subtitle;

import android.view.View;

/**
 * <pre>
 *     desc  : 控制器布局更改监听器
 * </pre>
 */
public final class ControllerLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Controller whose views are measured here and whose compact flag this listener writes.
     */
    public final ControlsController controller;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean compact;
        ControlsController controlsController = this.controller;
        // Both available sizes subtract the control view's own padding, so only its content area
        // counts.
        int width = (controlsController.controlView.getWidth() - controlsController.controlView.getPaddingLeft()) - controlsController.controlView.getPaddingRight();
        int height = (controlsController.controlView.getHeight() - controlsController.controlView.getPaddingBottom()) - controlsController.controlView.getPaddingTop();
        int centerWidth = ControlsController.measureWidth(controlsController.centerView) - (controlsController.centerView != null ? controlsController.centerView.getPaddingLeft() + controlsController.centerView.getPaddingRight() : 0);
        int centerHeight = ControlsController.measureHeight(controlsController.centerView) - (controlsController.centerView != null ? controlsController.centerView.getPaddingTop() + controlsController.centerView.getPaddingBottom() : 0);
        // Horizontal need is the wider of the center view alone and start plus end side by side;
        // e.g. center 300 with start 150 and end 120 (270) gives 300, so a 400px content width is
        // not compact by width.
        int max = Math.max(centerWidth, ControlsController.measureWidth(controlsController.endView) + ControlsController.measureWidth(controlsController.startView));
        // The bar height is counted twice, once above and once below the center; a bar of 48 and a
        // center of 100 need 196, so a content height of 196 or less forces compact.
        int neededHeight = (ControlsController.measureHeight(controlsController.barView) * 2) + centerHeight;
        // 可用空间放不下完整控件时切换为紧凑模式
        if (width <= max || height <= neededHeight) {
            compact = true;
        } else {
            compact = false;
        }
        // Posting only when the flag changes avoids re-applying visibility on every layout pass;
        // posting also defers the view changes until after this layout callback.
        if (controlsController.compact != compact) {
            controlsController.compact = compact;
            view.post(new ControllerRunnable(controlsController, 3));
        }
        // Returns when the width is unchanged or the controls are compact.
        if (!((right - left) != (oldRight - oldLeft)) || controlsController.compact) {
            return;
        }
        view.post(new ControllerTask(controlsController, 2));
    }

    public ControllerLayoutChangeListener(ControlsController controlsController) {
        this.controller = controlsController;
    }
}
