/*
 * Binds the inner album grid from the photos list, with one thumbnail per item, a video badge for
 * some file types and an overlay on selected items. Taps go to PhotoClickListener and long presses
 * to PhotoLongClickListener, which share selectionMode, selectedPhotos and actionMode with
 * PhotoListActionModeCallback.
 */
package app.gallery.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvolia.dengeplay.R;

import common.util.PathUtils;

import photo.cleanup.PhotoItem;

import java.io.File;
import java.util.ArrayList;

public class PhotoListAdapter extends RecyclerView.Adapter{
    public Activity activity;
    /**
     * Must be set before the grid is shown, because binding reads it by position.
     */
    public ArrayList<PhotoItem> photos;

    public boolean selectionMode = false;
    public boolean selectAllPending = true;
    /**
     * Membership is tested with PhotoItem.equals, through ArrayList.contains and remove.
     */
    public ArrayList<PhotoItem> selectedPhotos = new ArrayList<>();

    /**
     * Held per adapter, unlike the static bar kept by FolderListAdapter.
     */
    public ActionMode actionMode;

    public ActionMode.Callback actionModeCallback;

    public PhotoListAdapter(Activity activity) {
        this.activity = activity;
        actionModeCallback = new PhotoListActionModeCallback(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = PathUtils.inflate(parent, R.layout.inner_album_adapter, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

        // Selection overlay
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            // The overlay is set on every bind because recycled holders may still show a previous
            // item's overlay.
            if (selectedPhotos.contains(photos.get(position))) {
                photoHolder.selectionOverlay.setVisibility(View.VISIBLE);
            } else {
                photoHolder.selectionOverlay.setVisibility(View.GONE);
            }
        } else {
            photoHolder.selectionOverlay.setVisibility(View.GONE);
        }

        String fileName = new File(photos.get(position).path).getName();
        // The check is case-sensitive, so "clip.mp4" gets the badge and "clip.MP4" does not.
        if (fileName.endsWith(".mp4") ||
                fileName.endsWith(".3gp") ||
                fileName.endsWith(".mkv")) {
            photoHolder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            photoHolder.videoIcon.setVisibility(View.GONE);
        }
        Glide
                .with(activity)
                .load(photos.get(position).path)
                .placeholder(R.drawable.place_holder)
                .into(photoHolder.thumbnail);

        // PhotoClickListener reads this tag back to get the slideshow start index.
        photoHolder.itemLayout.setTag(position);
        photoHolder.itemLayout.setOnClickListener(new PhotoClickListener(this, photoHolder, position));
        photoHolder.itemLayout.setOnLongClickListener(new PhotoLongClickListener(this, photoHolder, position));

    }

    /**
     * Adds the item if it is absent and removes it if present, changing only this holder's
     * overlay. When the selection becomes empty, it leaves selection mode and finishes the bar.
     * Any exception is ignored.
     */
    public void toggleSelection(PhotoViewHolder holder, int position) {
        try {
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                if (selectedPhotos.contains(photos.get(position))) {
                    //remove
                    selectedPhotos.remove(photos.get(position));
                    holder.selectionOverlay.setVisibility(View.GONE);
                } else {
                    // Add
                    selectedPhotos.add(photos.get(position));
                    holder.selectionOverlay.setVisibility(View.VISIBLE);
                }
            } else {
                selectedPhotos.add(photos.get(position));
                holder.selectionOverlay.setVisibility(View.VISIBLE);
            }

            if (selectedPhotos != null && selectedPhotos.size() <= 0) {
                selectionMode = false;
                actionMode.finish();
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (photos != null && photos.size() > 0) {
            return photos.size();
        }
        return 0;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout selectionOverlay;
        public RelativeLayout videoIcon;
        public RelativeLayout itemLayout;
        public ImageView thumbnail;

        public PhotoViewHolder(View view) {
            super(view);
            // After super(view), itemView is the same view as view, so both lookups search one
            // layout.
            selectionOverlay = view.findViewById(R.id.rlt_selectionview);
            videoIcon = itemView.findViewById(R.id.videoIcon);
            itemLayout = view.findViewById(R.id.folder_layout);
            thumbnail = view.findViewById(R.id.folderImage);
        }
    }
}
