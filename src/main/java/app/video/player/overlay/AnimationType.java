/*
 * Five animation styles that mix alpha with scale or slide, in full and light strengths.
 */
package app.video.player.overlay;

public enum AnimationType {
    ALPHA,
    SCALE_AND_ALPHA,
    LIGHT_SCALE_AND_ALPHA,
    SLIDE_AND_ALPHA,
    LIGHT_SLIDE_AND_ALPHA
}
