/*
 * Listener for a hiding animation: at the end, including an end that follows a cancel, the view
 * becomes GONE before the end action runs, and a null action is skipped.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideViewAnimationEnd extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable endAction;

    public HideViewAnimationEnd(View view, Runnable endAction) {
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
