/*
 * Receives the delete task's result and returns the photo grid to browsing: selection emptied,
 * selection mode off, any open bar finished, and every cell rebound from the shared photo list.
 */
package app.gallery.album;

import photo.cleanup.DeleteFilesTask;

import java.util.ArrayList;

public class PhotoDeleteListener implements DeleteFilesTask.DeleteCallback {
    public final PhotoAlbumAdapter adapter;

    public PhotoDeleteListener(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String onDeleteResult(String result) {
        adapter.selectionMode = false;
        adapter.selectedPhotos = new ArrayList<>();
        adapter.selectedPhotos.clear();
        if (PhotoAlbumAdapter.actionMode != null) {
            PhotoAlbumAdapter.actionMode.finish();
        }
        adapter.notifyDataSetChanged();
        return null;
    }
}
