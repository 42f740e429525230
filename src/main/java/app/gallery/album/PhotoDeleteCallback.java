/*
 * Runs when DeleteFilesTask reports a result. It drops the photo selection, closes the bar,
 * redraws the grid, flags the album list for refresh and shows the empty view when no photos are
 * left.
 */
package app.gallery.album;

import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.InnerPhotoAlubActivity;

import app.gallery.fragment.AlbumFragment;

import photo.cleanup.DeleteFilesTask;

import java.util.ArrayList;

public class PhotoDeleteCallback implements DeleteFilesTask.DeleteCallback {
    public final PhotoListAdapter photoAdapter;

    public PhotoDeleteCallback(PhotoListAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    @Override
    public String onDeleteResult(String result) {
        // Selection mode is turned off before the bar is finished.
        photoAdapter.selectionMode = false;
        photoAdapter.selectedPhotos = new ArrayList<>();
        photoAdapter.selectedPhotos.clear();

        if (photoAdapter.actionMode != null) {
            photoAdapter.actionMode.finish();
        }
        // Notify adapter when the deletion is complete
        photoAdapter.notifyDataSetChanged();
        AlbumFragment.needsRefresh = true;

        if (photoAdapter.photos.size() == 0) {
            InnerPhotoAlubActivity.noItemLayout.setVisibility(View.VISIBLE);
        }
        return null;
    }
}
