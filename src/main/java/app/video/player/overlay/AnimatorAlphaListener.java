package app.video.player.overlay;

import android.animation.ValueAnimator;

/**
 * Forwards each animated value to the {@link VolumeController}.
 */
public final class AnimatorAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * The {@link VolumeController} to use.
     */
    public final VolumeController controller;

    /**
     * Initializes a new {@link AnimatorAlphaListener}.
     *
     * @param controller - The controller to set.
     */
    public AnimatorAlphaListener(VolumeController controller) {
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
