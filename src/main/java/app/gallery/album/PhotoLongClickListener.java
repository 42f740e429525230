package app.gallery.album;

import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.InnerPhotoAlubActivity;

import java.util.ArrayList;

public class PhotoLongClickListener implements View.OnLongClickListener {
    public final PhotoListAdapter photoAdapter;
    public final PhotoListAdapter.PhotoViewHolder holder;
    public final int position;

    public PhotoLongClickListener(PhotoListAdapter photoAdapter, PhotoListAdapter.PhotoViewHolder holder, int position) {
        this.photoAdapter = photoAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press starts a new selection that contains only this photo. An open bar is closed
        // first, so its destroy hook does not turn the new selection mode off.
        if (photoAdapter.actionMode != null) photoAdapter.actionMode.finish();
        photoAdapter.selectedPhotos = new ArrayList<>();
        photoAdapter.toggleSelection(holder, position);
        photoAdapter.selectionMode = true;
        // Requires the adapter's activity to be an InnerPhotoAlubActivity, or the cast fails.
        photoAdapter.actionMode = ((InnerPhotoAlubActivity) photoAdapter.activity).startSupportActionMode(photoAdapter.actionModeCallback);
        return true;
    }
}
