/*
 * Runnable that ends the subtitle loading state and then hands control to the activity's
 * onSubtitleReady, which runs on every path.
 */
package app.video.player;

import android.view.View;
import android.widget.ProgressBar;

import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

public class SubtitleReadyRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public SubtitleReadyRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Only for action code 101 is the dialog dismissed, with no null check, so the dialog must
        // exist in that case.
        if (activity.actionCode == 101) {
            activity.progressDialog.dismissInternal(false, false);
            activity.showMessage("Subtitle file is available in download folder");
        }
        activity.onSubtitleReady();
    }
}
