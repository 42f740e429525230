/*
 * Runnable that clears the loading UI after a failure and then shows the user one of two messages,
 * chosen by the error's type.
 */
package app.video.player;

import android.view.View;
import android.widget.ProgressBar;

import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

import java.net.UnknownHostException;
import androidx.fragment.app.DialogFragment;

public class ShowErrorRunnable implements Runnable {
    public final VideoPlayActivity activity;
    public final Throwable error;

    public ShowErrorRunnable(VideoPlayActivity activity, Throwable error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        // The progress bar and the dialog are each null-checked, so this works whether or not
        // either one was shown.
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        DialogFragment dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismissInternal(false, false);
        }
        // instanceof also matches subclasses; any other Throwable, including other network
        // failures, gets the generic message.
        if (error instanceof UnknownHostException) {
            activity.showMessage("\"Internet is not working please check your connection settings\"");
        } else {
            activity.showMessage("Something went wrong please try again after sometime");
        }
    }
}
