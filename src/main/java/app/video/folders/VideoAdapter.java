/*
 * Binds video file paths to RecyclerView rows, taking each row's title, duration, size and
 * resolution from the maps in folderInfo and its date from the file itself. Every fourth position,
 * starting at 0, gets view type 1 and a NativeAdHolder, which loads a native ad into the same row
 * layout when the app config enables ads. Each bind also adds a VideoTemplate to videoItems, fills
 * the thumbnail from the shared memory cache or an async decode, and attaches menu and play
 * listeners for that path. videoPaths and folderInfo must be set before the list lays out.
 */
package app.video.folders;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.video.player.VideoTemplate;
import app.videolist.model.FolderInfo;
import app.videolist.thumbs.AsyncThumbnailDrawable;
import app.videolist.thumbs.ThumbnailCache;
import app.videolist.thumbs.ThumbnailDecodeTask;

import common.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Row order comes from this list, and getItemCount reads it directly, so a null list fails as
     * soon as the RecyclerView asks for a count.
     */
    public List<String> videoPaths;
    /**
     * Every path in videoPaths needs entries in durations, sizes, widths, heights and
     * thumbnailIds, because bind unboxes those values and a missing key throws.
     */
    public FolderInfo folderInfo;
    public Activity activity;
    public int itemLayoutId;
    /**
     * Gets one VideoTemplate per bind, in bind order rather than list order.
     */
    public ArrayList<VideoTemplate> videoItems;
    /**
     * Both view types inflate itemLayoutId, so this holder finds every view, the ad container
     * included, for normal and ad rows alike.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public ImageView thumbnailView;
        public TextView durationView;
        public TextView resolutionView;
        public TextView sizeView;
        public TextView titleView;
        public AppCompatImageView settingsButton;
        public RelativeLayout itemLayout;
        public LinearLayout adContainer;

        public VideoHolder (View view) {
            super(view);
            titleView = view.findViewById(R.id.VideoTitleNew);
            resolutionView = view.findViewById(R.id.VideoResolutionNew);
            sizeView = view.findViewById(R.id.VideoSizeNew);
            thumbnailView = view.findViewById(R.id.VideoThumbnailNew);
            durationView = view.findViewById(R.id.VideoDurationNew);
            dateView = view.findViewById(R.id.modifieddat);
            itemLayout = view.findViewById(R.id.itemrelativ);
            settingsButton = view.findViewById(R.id.iv_settings);
            adContainer = view.findViewById(R.id.lenad);
        }
    }
    /**
     * The ad loads once, when the holder is created, not on each bind. adsEnabled "1" turns ads
     * on, and adNetwork "1" or "2" chooses showNative or showNativeAlt; any other value loads
     * nothing.
     */
    public class NativeAdHolder extends VideoHolder{


        public NativeAdHolder(View itemView) {
            super(itemView);
            String adsEnabledCheck = AppConfig.adsEnabled;
            String adTypeCheck = AppConfig.adNetwork;
            if(adsEnabledCheck.equals("1")) {
                AdManager adManager = new AdManager();

                if(adTypeCheck.equals("1")){
                    adManager.showNative(
                            activity, itemView, R.id.fbnativead_container, R.id.admobnativead_container,  R.id.startappnative);
                }else if(adTypeCheck.equals("2")){
                    adManager.showNativeAlt(
                            activity, itemView, R.id.fbnativead_container, R.id.admobnativead_container,  R.id.startappnative);
                }
            }
        }
    }

    public VideoAdapter(Activity activity, int itemLayoutId) {
        this.activity = activity;
        this.itemLayoutId = itemLayoutId;
         videoItems=new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for positions divisible by four, and any other type
        // gets a plain VideoHolder.
        switch (viewType) {
            case 1:
                return new NativeAdHolder(LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutId, parent, false));
            default:
                return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutId, parent, false));
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast works for both types because NativeAdHolder extends VideoHolder.
        final VideoHolder holder = (VideoHolder) viewHolder;
        // Visibility is set on every bind because holders are recycled across positions. An ad row
        // still binds its video like any other row.
        switch (getItemViewType(position)){
            case 1:
                holder.adContainer.setVisibility(View.VISIBLE);
                break;
            default:
                holder.adContainer.setVisibility(View.GONE);
                break;
        }
        final String path = this.videoPaths.get(position);
        File file = new File(path);
        // File.lastModified returns 0 for a missing file, so such a row shows the epoch in local
        // time.
        long lastModified = file.lastModified();
        String modifiedText = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(lastModified));

        holder.dateView.setText(modifiedText);
        final String name = this.folderInfo.titles.get(path);
        final int durationValue = this.folderInfo.durations.get(path);
        final long videoSize = this.folderInfo.sizes.get(path);
        final int widthValue = this.folderInfo.widths.get(path);
        final int heightValue = this.folderInfo.heights.get(path);
        String size = AppUtils.formatFileSize(String.valueOf(videoSize));
        // A 1920 by 1080 video shows 1920X1080 here, while dimension below becomes "1920 X 1080".
        String resolutionString = widthValue + "X" + heightValue;
        String duration = AppUtils.formatDuration(durationValue);
        VideoTemplate item = new VideoTemplate();
        item.videoUri = path;
        item.videoName = name;
        // The date as the row shows it, for the recent-video card and the player's list.
        item.modifiedDate = lastModified;
        item.viewOnlyDate = modifiedText;
        item.durationLong = durationValue;
        item.duration = duration;
        item.size = size;
        // rowBytes is the on-disk length at the URI's path, or 0 if no file is there. sizeBytes
        // keeps folderInfo's size and stays unset when that size is not positive.
        if (!(path == null || Uri.parse(path) == null || Uri.parse(path).getPath() == null)) {
            item.rowBytes = new File(Uri.parse(path).getPath()).length();
        }
        item.videoWidth = String.valueOf(widthValue);
        item.videoHeight = String.valueOf(heightValue);
        if (videoSize > 0) {
            item.sizeBytes = videoSize;
        }
        if (item.videoWidth != null) {
            item.dimension = item.videoWidth + " X " + item.videoHeight;
        }
        videoItems.add(item);
        holder.titleView.setText(name);
        holder.sizeView.setText(size);
        holder.durationView.setText(duration);
        holder.resolutionView.setText(resolutionString);
        final long thumbnailId = this.folderInfo.thumbnailIds.get(path);
        Bitmap thumbnail = ThumbnailCache.getInstance().memoryCache.get(path);
        if (thumbnail != null) {
            holder.thumbnailView.setImageBitmap(thumbnail);
        } else if (AppUtils.shouldLoadThumbnail(thumbnailId, holder.thumbnailView)) {
            ThumbnailDecodeTask loadThumbnailTask = new ThumbnailDecodeTask(holder.thumbnailView, activity.getContentResolver(), path);
            AsyncThumbnailDrawable asyncThumbnailDrawable = new AsyncThumbnailDrawable(this.activity.getResources(), null, loadThumbnailTask);
            holder.thumbnailView.setImageDrawable(asyncThumbnailDrawable);
            loadThumbnailTask.
                    execute(new String[]{String.valueOf(thumbnailId), path});
        }
        // The listeners are replaced on every bind, so a recycled row acts on its current path and
        // position.
        holder.settingsButton.setOnClickListener(new FolderMenuListener(this, path));
        holder.itemLayout.setOnClickListener(new PlayFolderVideoListener(this, path, position));


    }

    @Override
    public int getItemViewType(int position) {
        // Position 8 gives 8 % 4 = 0 and returns 1, while position 5 gives 1 and returns 2.
        if (position % 4 == 0) {
            // show the ad container on every fourth row, starting at row 0
            return 1;
        } else {
            // normal video row
            return 2;
        }
    }
    @Override
    public int getItemCount() {
        return videoPaths.size();
    }
}
