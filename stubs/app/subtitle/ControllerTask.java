// Stand-in for the media3 control layout manager's width-change task (renamed); the stand-in controller has no extra controls to re-place.
package app.subtitle;

public final class ControllerTask implements Runnable {
    public final ControlsController controller;
    public final int kind;

    public ControllerTask(ControlsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
