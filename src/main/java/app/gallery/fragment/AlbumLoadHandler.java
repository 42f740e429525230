/*
 * Receives a scanned photo list for PhotoAlbumFragment as a what-100 message. It publishes the
 * list to PhotoAlbumAdapter and replays the layout animation, or shows the empty-state layout when
 * nothing arrived.
 */
package app.gallery.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.gallery.album.PhotoAlbumAdapter;
import photo.cleanup.PhotoItem;

import java.util.ArrayList;

public class AlbumLoadHandler implements Handler.Callback {
    public final PhotoAlbumFragment fragment;

    public AlbumLoadHandler(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Progress hides for any message. Content changes only for what 100 while an adapter
        // exists.
        fragment.progressLayout.setVisibility(View.GONE);
        if (msg.what == 100) {
            if (fragment.adapter != null) {
                ArrayList<PhotoItem> photos = (ArrayList<PhotoItem>) msg.obj;
                if (photos != null && photos.size() > 0) {
                    // The list goes into a static field that DeleteFilesTask and DeleteFolderTask
                    // also remove items from.
                    PhotoAlbumAdapter.photos = photos;
                    fragment.adapter.mObservable.notifyChanged();
                    fragment.recyclerView.scheduleLayoutAnimation();
                } else {
                    fragment.noItemLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        return false;
    }
}
