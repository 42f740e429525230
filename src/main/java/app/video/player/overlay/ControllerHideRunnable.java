/*
 * Wraps hiding the player controller in a Runnable so it can be queued; controls.playerView is
 * read only when run, so a later reassignment is picked up.
 */
package app.video.player.overlay;

public class ControllerHideRunnable implements Runnable {
    public final PlayerGestureController controls;

    public ControllerHideRunnable(PlayerGestureController controls) {
        this.controls = controls;
    }

    /**
     * Hides the controller of the player view.
     */
    @Override
    public void run() {
        controls.playerView.hideController();
    }
}
