/*
 * Runnable that logs the activity's locked flag and then makes the shared static lock view
 * INVISIBLE, which hides it but keeps its layout space.
 */
package app.video.player;

import android.util.Log;
import android.view.View;

import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

public class HideLockViewRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public HideLockViewRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.e("llllllllllll",  "lock:::::::333333:::::" +activity.locked);
        VideoPlayActivity.lockView.setVisibility(View.INVISIBLE);

    }
}
