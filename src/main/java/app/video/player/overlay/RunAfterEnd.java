/*
 * Runs the stored action once the animator reports its end, which Android also does after a
 * cancel; a null action means nothing happens.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RunAfterEnd extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public RunAfterEnd(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
