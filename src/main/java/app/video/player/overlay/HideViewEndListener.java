/*
 * Makes the view GONE at animation end, freeing its layout space, and afterwards runs the optional
 * follow-up; a cancelled animation still reaches this path through onAnimationEnd.
 */
package app.video.player.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideViewEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final Runnable endAction;

    public HideViewEndListener(View view, Runnable endAction) {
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
