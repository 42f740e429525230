/*
 * Binds the static photo list into grid cells, loading each thumbnail with Glide and marking
 * selected cells with an overlay. A tap opens the slideshow at that photo, possibly behind an
 * interstitial ad chosen by config flags, or toggles the photo while selection mode is on. A long
 * press starts a fresh selection and opens the contextual bar through
 * PhotoAlbumActionModeCallback. That callback and PhotoDeleteListener then read and write the
 * public selection fields here. The photo list and the open action mode are static, so every
 * instance shares them.
 */
package app.gallery.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.gallery.activitys.MainActivity;
import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import app.ads.AdManager;
import app.ads.AppConfig;
import photo.cleanup.PhotoItem;
import common.util.PathUtils;

import java.util.ArrayList;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once in the constructor and reused for every long press.
     */
    public ActionMode.Callback actionModeCallback;
    /**
     * Filled elsewhere; when null the grid shows no cells.
     */
    public static ArrayList<PhotoItem> photos;
    public Activity activity;
    /**
     * True while taps toggle selection instead of opening the slideshow.
     */
    public boolean selectionMode = false;
    public ArrayList<PhotoItem> selectedPhotos = new ArrayList<>();
    /**
     * The open bar, or null; static so the callback and the delete listener can finish it.
     */
    public static ActionMode actionMode;
    /**
     * True means the next select-all press selects everything; false means it clears.
     */
    public boolean selectAllPending = true;

    public PhotoAlbumAdapter(Activity activity) {
        this.activity = activity;
        actionModeCallback = new PhotoAlbumActionModeCallback(PhotoAlbumAdapter.this);
    }

    @Override
    public int getItemCount() {
        return (photos == null || photos.size() <= 0) ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

        // Cells are recycled, so each bind sets the overlay to visible or gone, or a reused cell
        // would keep an old mark.
        if (selectedPhotos != null && selectedPhotos.size() > 0) {
            // Matching uses PhotoItem equality and scans the whole selection on every bind.
            if (selectedPhotos.contains(photos.get(position))) {
                photoHolder.selectionView.setVisibility(View.VISIBLE);
            } else {
                photoHolder.selectionView.setVisibility(View.GONE);
            }
        } else {
            photoHolder.selectionView.setVisibility(View.GONE);
        }

        Glide.with(activity).load(photos.get(position).path)
                .placeholder(R.drawable.place_holder)
                .into(photoHolder.folderImage);

        // The listener captures this bind's position; a cell rebound after the list changes gets a
        // new listener.
        photoHolder.folderLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectionMode) {
                    toggleSelection(photoHolder, position);
                } else {

                    // The slideshow reads its list and start index from static fields, so they are
                    // set before it starts.
                    SlideShowActivity.mediaList = photos;
                    SlideShowActivity.currentPosition = position;

                    Intent intent = new Intent(activity, SlideShowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    String enabled = AppConfig.adEnabled;
                    String mode = AppConfig.adMode;

                    // Ads run only when adEnabled is "1"; mode "1" or "2" picks one of two
                    // interstitial calls, each given the intent, and any other mode opens the
                    // slideshow directly.
                    if (enabled.equals("1")) {
                        AdManager adManager = new AdManager();
                        if (mode.equals("1"))
                            adManager.showInterstitial(activity, intent);
                        else if (mode.equals("2"))
                            adManager.showInterstitialAlt(activity, intent);
                        else
                            activity.startActivity(intent);
                    } else {
                        activity.startActivity(intent);
                    }

                }
            }
        });

        photoHolder.folderLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // A long press always starts a fresh selection holding just this item, dropping
                // any earlier one. An open bar is closed first, so its destroy hook clears the old
                // selection and not the new one.
                if (actionMode != null) actionMode.finish();
                // The emptied list makes toggleSelection take its first branch and add only this
                // item.
                selectedPhotos = new ArrayList<>();
                selectedPhotos.clear();
                toggleSelection(photoHolder, position);
                selectionMode = true;
                // The cast requires the host activity to be a MainActivity.
                actionMode = ((MainActivity) activity).startSupportActionMode(actionModeCallback);
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = PathUtils.inflate(parent, R.layout.fragment_photo_itemview, parent, false);
        return new PhotoViewHolder(itemView);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView folderImage;
        public RelativeLayout folderLayout;
        public RelativeLayout selectionView;

        public PhotoViewHolder(View view) {
            super(view);
            folderLayout = view.findViewById(R.id.folder_layout);
            folderImage = view.findViewById(R.id.folderImage);
            selectionView = view.findViewById(R.id.rlt_selectionview);
        }
    }

    /**
     * Flips one item in or out of the selection and updates that cell's overlay directly, without
     * a rebind. Example: with selection [A], tapping A empties it, so selection mode ends and the
     * bar is finished; tapping B instead gives [A, B].
     */
    public void toggleSelection(PhotoViewHolder photoHolder, int position) {
        try {
            if (selectedPhotos == null || selectedPhotos.size() <= 0) {
                selectedPhotos.add(photos.get(position));
                photoHolder.selectionView.setVisibility(View.VISIBLE);
            } else if (selectedPhotos.contains(photos.get(position))) {
                selectedPhotos.remove(photos.get(position));
                photoHolder.selectionView.setVisibility(View.GONE);
            } else {
                selectedPhotos.add(photos.get(position));
                photoHolder.selectionView.setVisibility(View.VISIBLE);
            }
            // leaving selection mode once nothing is selected anymore
            if (selectedPhotos != null && selectedPhotos.size() <= 0) {
                selectionMode = false;
                if (actionMode != null) {
                    actionMode.finish();
                }
            }
        } catch (Exception e) {
            // Any failure, such as a stale position, is shown as a toast carrying the exception
            // message.
            Toast.makeText(activity, PathUtils.newBuilder("").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Swaps in an empty selection, finishes any open bar and rebinds every cell so all overlays
     * disappear.
     */
    public void clearSelection() {
        if (selectedPhotos != null) {
            selectedPhotos = new ArrayList<>();
            selectedPhotos.clear();
            if (actionMode != null) {
                actionMode.finish();
            }
            notifyDataSetChanged();
        }
    }

}
