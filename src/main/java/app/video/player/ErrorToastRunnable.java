/*
 * Runnable that reports a failed subtitle load as a short toast; it reads only the exception,
 * never the task, and picks one of two messages.
 */
package app.video.player;

import android.widget.Toast;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.UI.activities.videos.SubtitleOnlineFragment;

import app.network.NoConnectivityException;

/**
 * Shows a failed subtitle search as a toast: no network, or any other error.
 */
public class ErrorToastRunnable implements Runnable {
    public final SubtitleOnlineFragment.SubtitleLoadTask task;
    public final Exception error;

    public ErrorToastRunnable(SubtitleOnlineFragment.SubtitleLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        // A NoConnectivityException gets the connection message; any other exception, and a null
        // error too, since instanceof is false for null, gets the generic one.
        String message = error instanceof NoConnectivityException
                ? "Internet is not working please check your connection settings"
                : "Something went wrong please try again after sometime";
        Toast.makeText(Main_application.appContext, message, Toast.LENGTH_SHORT).show();
    }
}
