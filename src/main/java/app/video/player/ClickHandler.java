/*
 * Forwards any click on a view to the subtitle fragment unchanged, so one fragment method handles
 * every button wired with this listener.
 */
package app.video.player;

import android.view.View;

import com.ralvolia.dengeplay.UI.activities.videos.SubtitleOnlineFragment;

/**
 * Passes OK and Cancel clicks to the fragment.
 */
public class ClickHandler implements View.OnClickListener {
    public final SubtitleOnlineFragment fragment;

    public ClickHandler(SubtitleOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}
