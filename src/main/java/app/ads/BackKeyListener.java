/*
 * Handles key presses on a dialog. Back dismisses the host's dialog and finishes the host
 * activity.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public final AppConfig host;

    public BackKeyListener(AppConfig host) {
        this.host = host;

    }
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            host.dialog.dismiss();
            host.getHostActivity().finish();



        }
        // Returns true for every key, Back or not, so the dialog consumes all key events.
        return true;
    }
}
