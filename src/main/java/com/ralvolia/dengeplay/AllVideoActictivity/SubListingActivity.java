/*
 * Shows a searchable, single-column list of the video files passed in through the launching
 * intent, with a native ad slot on every fourth row. onCreate reads the path list and calls
 * updateVideoList. That method builds a fresh VideoListAdapter over either all paths or only those
 * whose cached title matches the search text, and the search listener set up in
 * onCreateOptionsMenu calls it again on each text change. The adapter reads each path's title,
 * duration, size, dimensions and thumbnail id from the shared FolderAdapter.videoCache, fills a
 * VideoTemplate for each bound row, and loads thumbnails from ThumbnailCache or a background
 * decode task. Leaving the screen goes through AdManager when ads are enabled in AppConfig.
 */
package com.ralvolia.dengeplay.AllVideoActictivity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;

import com.ralvolia.dengeplay.R;

import app.video.folders.PlaySubListVideoListener;
import app.video.folders.SubListMenuListener;
import app.video.folders.FolderAdapter;
import app.videolist.model.FolderInfo;
import app.videolist.thumbs.AsyncThumbnailDrawable;
import app.videolist.thumbs.ThumbnailCache;
import app.videolist.thumbs.ThumbnailDecodeTask;
import app.video.player.VideoTemplate;
import app.ads.AdManager;
import app.ads.AppConfig;
import common.util.AppUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SubListingActivity extends AppCompatActivity {
    /**
     * Paths received from the intent; they are the unfiltered source for every search and must be
     * set before updateVideoList runs.
     */
    public ArrayList<String> videoPaths;
    public RecyclerView recyclerView;
    /**
     * Current filter text; an empty value means no filtering.
     */
    public String searchQuery = "";

    public SearchView searchView;

    @Override
    public void onBackPressed() {
        // Both AppConfig values are compared as strings. With adsEnabled "1", a backAdType of "1"
        // or "2" hands the exit to AdManager instead of calling finish here; any other combination
        // finishes directly.
        String backAdType = AppConfig.backAdType;
        String adsEnabled = AppConfig.adsEnabled;

        AdManager adManager = new AdManager();
        if (adsEnabled.equals("1")) {
            if (backAdType.equals("1")) {
               adManager.backWithAd(this);
            } else if (backAdType.equals("2")) {
                adManager.backWithAlternateAd(this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing the fullscreen flag as both value and mask changes only that flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sublist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Videos");
        getDelegate().setSupportActionBar(toolbar);
        // The recycler view and the path list must both be set before updateVideoList, which reads
        // them.
        this.recyclerView = findViewById(R.id.sublist);
        // The extra is cast unchecked to a list of strings; its entries are the file paths used as
        // keys into FolderAdapter.videoCache.
        this.videoPaths = (ArrayList) getIntent().getSerializableExtra("key");
        updateVideoList();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_maina, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering happens only on text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                SubListingActivity.this.searchQuery = query;
                // Queries shorter than three characters show the full list
                if (SubListingActivity.this.searchQuery.length() < 3) {
                    SubListingActivity.this.searchQuery = "";
                    SubListingActivity.this.updateVideoList();
                } else {
                    SubListingActivity.this.updateVideoList();
                }
                return false;
            }
        });
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            // Returning true from both callbacks lets the search item expand and collapse
            // normally.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                if (SubListingActivity.this.searchView.getQuery().length() <= 0) {
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }
        };
        searchItem.setOnActionExpandListener(new MenuItemCompat.OnActionExpandListenerWrapper(expandListener));
        return true;
    }
    /**
     * Replaces the adapter on each call rather than updating it, so rows, videoItems and thumbnail
     * placeholders start fresh. A span count of 1 makes the grid a single-column list.
     */
    public void updateVideoList() {
        String query = this.searchQuery;
        if (query == "" || query == null) {
            VideoListAdapter videoListAdapter = new VideoListAdapter(this, FolderAdapter.videoCache, this.videoPaths);
            this.recyclerView.setAdapter(videoListAdapter);
            this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            this.recyclerView.setHasFixedSize(true);
            return;
        }
        // Filtering keeps the original order and uses case-sensitive String.contains on the cached
        // title. With the query "cat", of the titles "cats.mp4" and "Cat.mp4" only the first is
        // kept.
        int size = this.videoPaths.size();
        ArrayList<String> filteredPaths = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            if (FolderAdapter.videoCache.titles.get(this.videoPaths.get(index)).contains(this.searchQuery)) {
                filteredPaths.add(this.videoPaths.get(index));
            }
        }
        VideoListAdapter filteredAdapter = new VideoListAdapter(this, FolderAdapter.videoCache, filteredPaths);
        this.recyclerView.setAdapter(filteredAdapter);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        this.recyclerView.setHasFixedSize(true);
    }
    /**
     * Binds each path to a tab_child row. Ad rows use the AdHolder subclass, so onBindViewHolder
     * can cast either view type to VideoHolder.
     */
    public class VideoListAdapter extends RecyclerView.Adapter {
        public FolderInfo mediaInfo;
        public Bitmap placeholderBitmap;
        public ArrayList<String> paths;
        public Activity activity;
        public ArrayList<VideoTemplate> videoItems;
        public int viewTypeAd = 1;
        public int viewTypeVideo = 2;

        public VideoListAdapter(Activity activity, FolderInfo folderInfo, ArrayList<String> paths) {
            this.mediaInfo = folderInfo;
            this.activity = activity;
            this.paths = paths;
            // One blank 100x100 bitmap per adapter serves as the placeholder behind every pending
            // thumbnail decode.
            this.placeholderBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

            // Gets one VideoTemplate appended on each bind; the menu and play listeners receive
            // this adapter.
            this.videoItems = new ArrayList<>();

        }

        @Override
        public int getItemCount() {
            // Ads add no rows of their own: with 10 paths the count is 10, and positions 0, 4 and
            // 8 also show an ad.
            return this.paths.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every fourth row also carries a native ad
            if (position % 4 == 0) {
                return this.viewTypeAd;
            }
            return this.viewTypeVideo;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The visibility of adContainer is set on every bind because a recycled holder keeps
            // whatever visibility it had last.
            VideoHolder videoHolder = (VideoHolder) holder;
            if (getItemViewType(position) == viewTypeAd) {
                videoHolder.adContainer.setVisibility(View.VISIBLE);

            } else {
                videoHolder.adContainer.setVisibility(View.GONE);


            }
            String videoPath = this.paths.get(position);
            File file = new File(videoPath);


            // File.lastModified gives 0 for a missing file, so such a row shows the epoch in the
            // device's time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            String date = sdf.format(new Date(file.lastModified()));
            videoHolder.dateView.setText(date);
            // Every value comes from the shared cache keyed by the exact path string, so each path
            // in the list needs an entry in each of these maps.
            String videoTitle = this.mediaInfo.titles.get(videoPath);
            int videoDuration = this.mediaInfo.durations.get(videoPath).intValue();

            // Sizes are longs, so files of 2 GiB or more keep their size; sizeBytes below is only
            // set when the value is positive.
            long size = this.mediaInfo.sizes.get(videoPath).longValue();
            int videoWidth = this.mediaInfo.widths.get(videoPath).intValue();
            int videoHeight = this.mediaInfo.heights.get(videoPath).intValue();
            String videoFileSize = AppUtils.formatFileSize(String.valueOf(size));
            // The row shows the resolution as "1920X1080", while the template's dimension below
            // uses spaces, as in "1920 X 1080".
            String videoResolution = videoWidth + "X" + videoHeight;
            String videoDurationFormatted = AppUtils.formatDuration(videoDuration);

            VideoTemplate videoTemplate = new VideoTemplate();
            videoTemplate.videoUri = videoPath;
            videoTemplate.videoName = videoTitle;
            // The date as the row shows it, for the recent-video card and the player's list.
            videoTemplate.modifiedDate = file.lastModified();
            videoTemplate.viewOnlyDate = date;
            videoTemplate.durationLong = videoDuration;
            videoTemplate.duration = videoDurationFormatted;

            videoTemplate.size = videoFileSize;


            // rowBytes is read from the file on disk through the path part of the parsed URI,
            // separately from the cached size; File.length gives 0 for a missing file.
            if (videoPath != null && Uri.parse(videoPath) != null && Uri.parse(videoPath).getPath() != null) {
                videoTemplate.rowBytes = new File(Uri.parse(videoPath).getPath()).length();
            }


            videoTemplate.videoWidth = String.valueOf(videoWidth);
            videoTemplate.videoHeight = String.valueOf(videoHeight);
            if (size > 0) {
                videoTemplate.sizeBytes = size;
            }

            if (videoTemplate.videoWidth != null) {
                videoTemplate.dimension = videoTemplate.videoWidth + " X " + videoTemplate.videoHeight;
            }

            videoItems.add(videoTemplate);


            videoHolder.titleView.setText(videoTitle);
            videoHolder.sizeView.setText(videoFileSize);
            videoHolder.resolutionView.setText(videoResolution);
            videoHolder.durationView.setText(videoDurationFormatted);

            // A memory-cache hit is shown at once. Otherwise, when AppUtils.shouldLoadThumbnail
            // allows it, the placeholder drawable wrapping the decode task is set before the task
            // starts, and the task gets the id and the path as arguments. If neither applies, the
            // image view is left as it was.
            long thumbnailId = this.mediaInfo.thumbnailIds.get(videoPath).intValue();
            Bitmap bitmap = ThumbnailCache.getInstance().memoryCache.get(videoPath);
            if (bitmap != null) {
                videoHolder.thumbnailView.setImageBitmap(bitmap);
            } else if (AppUtils.shouldLoadThumbnail(thumbnailId, videoHolder.thumbnailView)) {
                ThumbnailDecodeTask decodeTask = new ThumbnailDecodeTask(videoHolder.thumbnailView, this.activity.getContentResolver(), videoPath);
                videoHolder.thumbnailView.setImageDrawable(new AsyncThumbnailDrawable(this.activity.getResources(), this.placeholderBitmap, decodeTask));
                decodeTask.execute(new String[]{String.valueOf(thumbnailId), videoPath});
            }
            // Both listeners get this adapter and the path; the position counts within the
            // current, possibly filtered, list.
            videoHolder.settingsButton.setOnClickListener(new SubListMenuListener(this, videoPath));
            videoHolder.itemLayout.setOnClickListener(new PlaySubListVideoListener(this, videoPath, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Both types inflate the same layout, and AdHolder differs only in loading a native ad
            // once in its constructor. RecyclerView pools holders by view type, so that ad stays
            // with holders reused for ad positions.
            if (viewType == viewTypeAd) {
                return new AdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_child, viewGroup, false));

            } else {
                return new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tab_child, viewGroup, false));

            }
        }

        /**
         * Looks up the row views once; adContainer is the ad slot that onBindViewHolder shows or
         * hides.
         */
        public class VideoHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView resolutionView;
            public TextView sizeView;
            public ImageView thumbnailView;
            public TextView durationView;
            public TextView dateView;

            public AppCompatImageView settingsButton;
            public RelativeLayout itemLayout;
            public LinearLayout adContainer;


            public VideoHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.VideoTitleNew);
                this.resolutionView = view.findViewById(R.id.VideoResolutionNew);
                this.sizeView = view.findViewById(R.id.VideoSizeNew);
                this.thumbnailView = view.findViewById(R.id.VideoThumbnailNew);
                this.durationView = view.findViewById(R.id.VideoDurationNew);
                this.dateView = view.findViewById(R.id.modifieddat);

                this.settingsButton = view.findViewById(R.id.iv_settings);
                this.itemLayout = view.findViewById(R.id.itemrelativ);
                this.adContainer = view.findViewById(R.id.lenad);


            }
        }

        public class AdHolder extends VideoHolder {

            public AdHolder(View view) {
                super(view);

                String adsEnabled = AppConfig.adsEnabled;
                String nativeAdType = AppConfig.nativeAdType;
                // Ads load only when adsEnabled is "1". A nativeAdType of "1" or "2" picks the
                // AdManager method, each given the same three container ids, and any other value
                // loads nothing.
                if (adsEnabled.equals("1")) {


                    AdManager adManager = new AdManager();

                    if (nativeAdType.equals("1")) {
                        adManager.showNative(activity, view, R.id.fbnativead_container,
                                R.id.admobnativead_container, R.id.startappnative);

                    } else if (nativeAdType.equals("2")) {
                        adManager.showNativeAlt(activity,
                                view, R.id.fbnativead_container,
                                R.id.admobnativead_container, R.id.startappnative);
                    }


                }


            }
        }
    }}
