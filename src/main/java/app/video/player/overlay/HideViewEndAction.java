/*
 * Hides the given view with GONE once its animator finishes, and only then calls the end action if
 * one was given, so that action sees the view already out of layout.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideViewEndAction extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable endAction;

    public HideViewEndAction(View view, Runnable endAction) {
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
