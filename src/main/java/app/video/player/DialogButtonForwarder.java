/*
 * Adapts the dialog library's button callback to the player activity, which receives only the
 * dialog; the pressed action is dropped, so every button leads to the same handler.
 */
package app.video.player;

import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

/**
 * Every button callback is passed to the activity, whichever action was pressed.
 */
public class DialogButtonForwarder implements MaterialDialog.SingleButtonCallback {
    public final VideoPlayActivity activity;

    public DialogButtonForwarder(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction action) {
        this.activity.onDialogButtonClick(dialog);
    }
}
