package app.video.player;

import android.view.View;

import com.ralvolia.dengeplay.UI.activities.videos.SubtiteDialogFragment;

/**
 * The reply icon goes up one level, the same as tapping the path label.
 */
public class ReplyClickListener implements View.OnClickListener {
    public final SubtiteDialogFragment fragment;

    public ReplyClickListener(SubtiteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
