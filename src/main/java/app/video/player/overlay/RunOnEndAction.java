/*
 * Animation-end callback that runs the stored Runnable if one was supplied; it fires after a
 * cancel too, since a cancel also ends the animator.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RunOnEndAction extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public RunOnEndAction(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
