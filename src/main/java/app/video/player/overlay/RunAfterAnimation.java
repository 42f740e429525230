/*
 * Animator listener that only runs an optional action when the animation ends, leaving views
 * untouched; a null action makes it a no-op.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RunAfterAnimation extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public RunAfterAnimation(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
