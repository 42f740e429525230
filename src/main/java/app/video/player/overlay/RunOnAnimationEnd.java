/*
 * Hooks a follow-up action onto an animator's end; unlike the hide listeners it changes no
 * visibility, and a null action is ignored.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RunOnAnimationEnd extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public RunOnAnimationEnd(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
