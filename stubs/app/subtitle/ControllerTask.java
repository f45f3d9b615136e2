// Stand-in for the media3 control layout manager's width-change task (renamed); the stand-in controller has no extra controls to re-place.
package app.subtitle;

public final class ControllerTask implements Runnable {

    public ControllerTask(ControlsController controller, int kind) {
    }

    @Override
    public void run() {
    }
}
