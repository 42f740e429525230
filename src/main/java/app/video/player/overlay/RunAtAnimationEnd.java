/*
 * Calls the given Runnable from onAnimationEnd without changing any view's visibility, and skips
 * the call when the Runnable is null.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RunAtAnimationEnd extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public RunAtAnimationEnd(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
