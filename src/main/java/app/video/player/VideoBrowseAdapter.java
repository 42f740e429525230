package app.video.player;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.activities.videos.VideoBrowseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter over a list of VideoTemplate rows. The list is kept by reference, so changes to it show
 * here.
 */
public class VideoBrowseAdapter extends RecyclerView.Adapter<VideoBrowseViewHolder> {
    public ArrayList<VideoTemplate> videos;

    public VideoBrowseAdapter(ArrayList<VideoTemplate> arrayList) {
        this.videos = arrayList;
    }

    @Override
    public VideoBrowseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ((LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater")).inflate(R.layout.video_play_browse_item, viewGroup, false);
        return new VideoBrowseViewHolder(inflate);
    }

    /**
     * Marks the row at index as the playing one and clears the mark on every other row.
     */
    public void setPlayingIndex(int index) {
        for (int i = 0; i < getItemCount(); i++) {
            this.videos.get(i).isSelected = i == index;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        ArrayList<VideoTemplate> arrayList = this.videos;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(VideoBrowseViewHolder videoFolderViewHolder, int i) {
        VideoTemplate videoTemplate = this.videos.get(i);
        Objects.requireNonNull(videoFolderViewHolder);
        videoFolderViewHolder.setTextOrHide(videoTemplate.videoName, videoFolderViewHolder.tvVideoTitle);
        videoFolderViewHolder.setTextOrHide(videoTemplate.duration, videoFolderViewHolder.tvVideoDuration);
        videoFolderViewHolder.setTextOrHide(videoTemplate.size, videoFolderViewHolder.tvVideoSize);
        videoFolderViewHolder.setTextOrHide(videoTemplate.viewOnlyDate, videoFolderViewHolder.tvVideoModified);
        videoFolderViewHolder.setTextOrHide(videoTemplate.dimension, videoFolderViewHolder.tvDimension);
        // A missing URI, or one without a path, falls back to a File with an empty path instead of
        // null.
        File file = videoTemplate.videoUri == null || Uri.parse(videoTemplate.videoUri).getPath() == null ? new File("") : new File(Uri.parse(videoTemplate.videoUri).getPath());
        // The placeholder id is stored on the holder and passed to three of the chained calls
        // below.
        videoFolderViewHolder.placeholderId = R.drawable.place_holder;
        Glide.with(((Main_application) Main_application.instance).getApplicationContext()).load(file).placeholder(videoFolderViewHolder.placeholderId).error(videoFolderViewHolder.placeholderId).fallback(videoFolderViewHolder.placeholderId).centerCrop().into(videoFolderViewHolder.ivVideoLink);
        // The bind-time position is tagged on both clickable views so the shared holder listener
        // can tell which row was tapped.
        videoFolderViewHolder.ivVideoLink.setTag(R.id.item_click_support, Integer.valueOf(i));
        videoFolderViewHolder.ivVideoLink.setOnClickListener(videoFolderViewHolder);
        videoFolderViewHolder.videoContent.setTag(R.id.item_click_support, Integer.valueOf(i));
        videoFolderViewHolder.videoContent.setOnClickListener(videoFolderViewHolder);
        // Both branches set a background because a recycled holder keeps the colour of the row it
        // showed before.
        if (videoTemplate.isSelected) {
            videoFolderViewHolder.itemView.setBackgroundResource(R.color.md_grey_900);
        } else {
            videoFolderViewHolder.itemView.setBackgroundResource(R.color.transparent);
        }
    }
}
