/*
 * Dialog button handler that cancels its dialog, whichever button fired it.
 */
package app.video.folders;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
