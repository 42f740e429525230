package app.video.player.overlay;

import android.animation.ValueAnimator;

/**
 * Forwards each animated value to the {@link PlaybackController}.
 */
public final class AnimatorAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The {@link PlaybackController} to use.
     */
    public final PlaybackController controller;

    /**
     * Initializes a new {@link AnimatorAlphaListener}.
     *
     * @param controller - The controller to set.
     */
    public AnimatorAlphaListener(PlaybackController controller) {
        this.controller = controller;
    }

    /**
     * Passes the current animated value on to the controller.
     *
     * @param valueAnimator - The animator that updated.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Float values, as ValueAnimator.ofFloat does; any
        // other type throws ClassCastException.
        controller.animationTarget.applyAnimatedValue(((Float) valueAnimator.getAnimatedValue()));
    }
}
