/*
 * Dialog listener that sends the user back to the system overlay-permission settings for this
 * package.
 */
package app.video.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralvolia.dengeplay.UI.activities.videos.GetPermission;

/**
 * OK on the refusal dialog opens the overlay-permission screen again.
 */
public class PermissionOkListener implements DialogInterface.OnClickListener {
    public final GetPermission activity;

    public PermissionOkListener(GetPermission activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI opens this app's own settings entry, and the activity's
        // overlayRequestCode routes the result back to its onActivityResult.
        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                Uri.parse("package:" + activity.getPackageName())), activity.overlayRequestCode);
    }
}
