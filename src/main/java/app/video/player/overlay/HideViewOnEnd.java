/*
 * When the animation ends or is cancelled, sets the view to GONE and then runs the end action if
 * it is not null.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideViewOnEnd extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable endAction;

    public HideViewOnEnd(View view, Runnable endAction) {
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
