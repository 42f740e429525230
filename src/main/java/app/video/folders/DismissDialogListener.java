package app.video.folders;

import android.content.DialogInterface;

/**
 * Cancels the dialog for any button and ignores the which argument.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
