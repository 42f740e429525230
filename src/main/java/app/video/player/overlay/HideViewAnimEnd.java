/*
 * Animator listener that sets the view to GONE when the animation ends, then runs the optional end
 * action; Android also calls onAnimationEnd after a cancel, so the view is hidden either way.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideViewAnimEnd extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable endAction;

    public HideViewAnimEnd(View view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
        if (endAction != null) {
            endAction.run();
        }
    }
}
