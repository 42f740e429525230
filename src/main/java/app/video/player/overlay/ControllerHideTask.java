package app.video.player.overlay;

public class ControllerHideTask implements Runnable {
    public final PlayerGestureController controls;

    public ControllerHideTask(PlayerGestureController controls) {
        this.controls = controls;
    }

    /**
     * Same body as ControllerHideRunnable: calls d() on the player view.
     */
    @Override
    public void run() {
        controls.playerView.hideController();
    }
}
