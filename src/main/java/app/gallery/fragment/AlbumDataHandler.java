/*
 * Applies a folder-name to items map, sent to the album fragment as a what-100 message, to the
 * folder list adapter, or shows the empty-state layout when the map is null or empty.
 */
package app.gallery.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.gallery.album.FolderListAdapter;
import photo.cleanup.PhotoItem;

import java.util.ArrayList;
import java.util.HashMap;

public class AlbumDataHandler implements Handler.Callback {
    public final AlbumFragment fragment;

    public AlbumDataHandler(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The progress layout is hidden for every message, whatever its what code, before any
        // other check.
        fragment.progressLayout.setVisibility(View.GONE);
        if (msg.what == 100) {
            if (fragment.adapter != null) {
                // The cast is unchecked, so the sender must put a HashMap of folder name to item
                // list in obj.
                fragment.albumMap = (HashMap<String, ArrayList<PhotoItem>>) msg.obj;
                if (fragment.albumMap != null && fragment.albumMap.size() > 0) {
                    FolderListAdapter.albumMap = fragment.albumMap;
                    fragment.adapter.folderNames = fragment.albumMap.keySet().toArray(new String[FolderListAdapter.albumMap.size()]);
                    fragment.adapter.sortFolders();
                    fragment.adapter.mObservable.notifyChanged();
                } else {
                    fragment.noItemLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Returning false tells Handler that the message is not fully consumed, so the Handler's
        // own handleMessage still runs after this callback.
        return false;
    }
}
