/*
 * RecyclerView adapter that shows a list of VideoTemplate entries. Each row gets text fields, a
 * Glide thumbnail loaded from the video's file path, and a highlighted background if it is the
 * playing entry. The list is held by reference. setPlayingIndex flips the isSelected flags and
 * rebinds every row, so onBindViewHolder repaints the highlight.
 */
package app.video.player;

import android.content.Context;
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

public class VideoBrowseAdapter extends RecyclerView.Adapter<VideoBrowseViewHolder> {
    public ArrayList<VideoTemplate> videos;

    public VideoBrowseAdapter(ArrayList<VideoTemplate> videos) {
        this.videos = videos;
    }

    @Override
    public VideoBrowseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row to its parent
        // itself.
        View itemView = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_play_browse_item, viewGroup, false);
        return new VideoBrowseViewHolder(itemView);
    }

    /**
     * Marks the row at index as the playing one and clears the mark on every other row.
     */
    public void setPlayingIndex(int index) {
        // An index outside 0..size-1 leaves no row selected; with a null list, getItemCount is 0
        // and the loop does nothing.
        for (int i = 0; i < getItemCount(); i++) {
            this.videos.get(i).isSelected = i == index;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (videos == null) {
            return 0;
        }
        return videos.size();
    }

    @Override
    public void onBindViewHolder(VideoBrowseViewHolder holder, int position) {
        VideoTemplate video = this.videos.get(position);
        holder.setTextOrHide(video.videoName, holder.tvVideoTitle);
        holder.setTextOrHide(video.duration, holder.tvVideoDuration);
        holder.setTextOrHide(video.size, holder.tvVideoSize);
        holder.setTextOrHide(video.viewOnlyDate, holder.tvVideoModified);
        holder.setTextOrHide(video.dimension, holder.tvDimension);
        // A null URI, or a URI without a path, falls back to a File built from an empty path,
        // which avoids the NullPointerException the File constructor throws on null.
        File file = video.videoUri == null || Uri.parse(video.videoUri).getPath() == null ? new File("") : new File(Uri.parse(video.videoUri).getPath());
        holder.placeholderId = R.drawable.place_holder;
        // One drawable serves as the placeholder, error and fallback image, so loading, failed and
        // null-model rows all show the same picture.
        Glide.with(Main_application.instance.getApplicationContext()).load(file).placeholder(holder.placeholderId).error(holder.placeholderId).fallback(holder.placeholderId).centerCrop().into(holder.ivVideoLink);
        holder.ivVideoLink.setTag(R.id.item_click_support, Integer.valueOf(position));
        holder.ivVideoLink.setOnClickListener(holder);
        holder.videoContent.setTag(R.id.item_click_support, Integer.valueOf(position));
        holder.videoContent.setOnClickListener(holder);
        // Both branches set a background because recycled row views keep whatever background their
        // previous binding gave them.
        if (video.isSelected) {
            holder.itemView.setBackgroundResource(R.color.md_grey_900);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
    }
}
