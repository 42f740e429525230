package app.video.player;

import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

/**
 * Every button callback is passed to the activity, whichever action was pressed.
 */
public class PlayerEventForwarder implements e.b.a.g_2.e_2 {
    public final VideoPlayActivity activity;

    public PlayerEventForwarder(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.b.a.g_2 dialog, e.b.a.b_2 action) {
        this.activity.onDialogButtonClick(dialog);
    }
}
