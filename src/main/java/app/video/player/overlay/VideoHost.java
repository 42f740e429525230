/*
 * Declares no methods; PlayerGestureController implements it only as a type marker.
 */
package app.video.player.overlay;

public interface VideoHost {
}
