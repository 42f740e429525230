/*
 * Binds the static video list into grid cells, loading each thumbnail with Glide and overlaying a
 * mark on selected cells. A tap opens the slideshow at that video, possibly after an interstitial
 * chosen by video-specific config flags, or toggles the video while selection mode is on. A long
 * press resets the selection to one item and opens the contextual bar via VideoActionModeCallback.
 * That callback and VideoDeleteListener then act on the public fields here. The video list and the
 * open action mode are static and shared by every instance.
 */
package app.gallery.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class VideoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once in the constructor and reused for every long press.
     */
    public ActionMode.Callback actionModeCallback;
    /**
     * Filled elsewhere; a null list yields an empty grid.
     */
    public static ArrayList<PhotoItem> videos;
    public Activity activity;
    /**
     * True while taps toggle selection rather than opening the slideshow.
     */
    public boolean selectionMode = false;
    public ArrayList<PhotoItem> selectedVideos = new ArrayList<>();
    /**
     * The open bar or null; static so the callback and delete listener can finish it.
     */
    public static ActionMode actionMode;
    /**
     * True means the next select-all press selects everything; false means it clears.
     */
    public boolean selectAllPending = true;

    public VideoAlbumAdapter(Activity activity) {
        this.activity = activity;
        actionModeCallback = new VideoActionModeCallback(VideoAlbumAdapter.this);
    }

    @Override
    public int getItemCount() {
        return (videos == null || videos.size() <= 0) ? 0 : videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VideoViewHolder videoHolder = (VideoViewHolder) holder;

        // Recycled cells need the overlay set on every bind, or they would keep a previous item's
        // mark.
        if (selectedVideos != null && selectedVideos.size() > 0) {
            if (selectedVideos.contains(videos.get(position))) {
                videoHolder.selectionView.setVisibility(View.VISIBLE);
            } else {
                videoHolder.selectionView.setVisibility(View.GONE);
            }
        } else {
            videoHolder.selectionView.setVisibility(View.GONE);
        }

        Glide.with(activity).load(videos.get(position).path)
                .placeholder(R.drawable.place_holder)
                .into(videoHolder.folderImage);
        videoHolder.folderLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectionMode) {
                    toggleSelection(videoHolder, position);
                } else {

                    // The slideshow takes its list and start index from static fields, so both are
                    // set before it launches.
                    SlideShowActivity.mediaList = videos;
                    SlideShowActivity.currentPosition = position;

                    Intent intent = new Intent(activity, SlideShowActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Videos read their own pair of flags, so ads can be set apart from the photo
                    // grid.
                    String enabled = AppConfig.videoAdEnabled;
                    String mode = AppConfig.videoAdMode;

                    // Only "1" enables ads; mode "1" or "2" chooses an interstitial call that is
                    // given the intent, and other modes open the slideshow directly.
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
        videoHolder.folderLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // A long press always starts a fresh selection holding just this item. An open bar
                // is closed first, so its destroy hook clears the old selection and not the new one.
                if (actionMode != null) actionMode.finish();
                // A fresh empty list sends toggleSelection into its first branch, so only this
                // video ends up selected.
                selectedVideos = new ArrayList<>();
                selectedVideos.clear();
                toggleSelection(videoHolder, position);
                selectionMode = true;
                // The cast requires the host activity to be a MainActivity.
                actionMode = ((MainActivity)activity).startSupportActionMode(actionModeCallback);
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = PathUtils.inflate(parent, R.layout.fragment_video_itemview,
                parent, false);
        return new VideoViewHolder(itemView);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView folderImage;
        public RelativeLayout folderLayout;
        public RelativeLayout selectionView;

        public VideoViewHolder(View view) {
            super(view);
            folderLayout = view.findViewById(R.id.folder_layout);
            folderImage = view.findViewById(R.id.folderImage);
            selectionView = view.findViewById(R.id.rlt_selectionview);
        }
    }

    /**
     * Adds or removes one video and sets that cell's overlay at once, without a rebind. Example:
     * with selection [A, B], tapping B leaves [A]; tapping A next empties it, turning selection
     * mode off and finishing the bar.
     */
    public void toggleSelection(VideoViewHolder videoHolder, int position) {
        try {
            if (selectedVideos == null || selectedVideos.size() <= 0) {
                selectedVideos.add(videos.get(position));
                videoHolder.selectionView.setVisibility(View.VISIBLE);
            } else if (selectedVideos.contains(videos.get(position))) {
                selectedVideos.remove(videos.get(position));
                videoHolder.selectionView.setVisibility(View.GONE);
            } else {
                selectedVideos.add(videos.get(position));
                videoHolder.selectionView.setVisibility(View.VISIBLE);
            }
            // leaving selection mode once nothing is selected anymore
            if (selectedVideos != null && selectedVideos.size() <= 0) {
                selectionMode = false;
                actionMode.finish();
            }
        } catch (Exception e) {
            // selection errors are ignored
        }
    }


    /**
     * Swaps in an empty selection, finishes any open bar and rebinds all cells to drop every
     * overlay.
     */
    public void clearSelection() {
        if (selectedVideos != null) {
            selectedVideos = new ArrayList<>();
            selectedVideos.clear();
            if (actionMode != null) {
                actionMode.finish();
            }
            notifyDataSetChanged();
        }
    }
}
