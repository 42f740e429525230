package app.video.player;

import android.content.DialogInterface;

import com.ralvolia.dengeplay.UI.activities.videos.GetPermission;

/**
 * Cancel on the refusal dialog gives up and closes the permission screen.
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final GetPermission activity;

    public PermissionCancelListener(GetPermission activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
