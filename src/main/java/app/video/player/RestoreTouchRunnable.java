/*
 * Runnable that logs the locked flag, removes the shared lock view from layout with GONE, and then
 * puts the activity's stored touch listener back on the player view so touches reach the player
 * again.
 */
package app.video.player;

import android.util.Log;
import android.view.View;

import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

public class RestoreTouchRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public RestoreTouchRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("llllllllllll",   "lock::::::::222222::::" +activity.locked);

        VideoPlayActivity.lockView.setVisibility(View.GONE);
        activity.playerView.setOnTouchListener(activity.playerTouchListener);
    }
}
