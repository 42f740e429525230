/*
 * Re-sorts the album fragment's folder adapter whenever a message arrives, ignoring the message's
 * contents.
 */
package app.gallery.fragment;

import android.os.Handler;
import android.os.Message;

public class ScanDoneHandler implements Handler.Callback {
    public final AlbumFragment fragment;

    public ScanDoneHandler(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        fragment.adapter.sortFolders();
        return false;
    }
}
