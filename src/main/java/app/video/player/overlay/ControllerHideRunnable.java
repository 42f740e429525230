package app.video.player.overlay;

public class ControllerHideRunnable implements Runnable {
    public final PlayerGestureController controls;

    public ControllerHideRunnable(PlayerGestureController controls) {
        this.controls = controls;
    }

    /**
     * Calls d() on the controller's player view. This class holds no other state.
     */
    @Override
    public void run() {
        controls.playerView.hideController();
    }
}
