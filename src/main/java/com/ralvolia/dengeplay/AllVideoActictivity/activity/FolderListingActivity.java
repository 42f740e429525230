/*
 * Lists the device's videos grouped by folder, above a card for the most recently played video.
 * onCreate fills that card from default SharedPreferences, wires the bottom tabs, reads the saved
 * sort order and builds a VideoLoaderCallbacks. That object starts a MediaStore query through
 * LoaderManager, and its onLoadFinished refills the shared folderStore, groups the paths by
 * folder, sorts the folder names and gives them to a new FolderAdapter. onRestart redraws only the
 * recent-video card and does not query again. Playback goes to a running PlayerService when there
 * is one, or else to VideoPlayActivity, which may first be shown behind an interstitial ad
 * depending on AppConfig flags.
 */
package com.ralvolia.dengeplay.AllVideoActictivity.activity;

import android.app.ActivityManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.Bottombar.BaseActivity;
import com.ralvolia.dengeplay.UI.activities.videos.PlayerService;
import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

import common.util.AppUtils;
import common.util.PathUtils;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.video.player.VideoAlbum;
import app.video.player.VideoFile;
import app.video.player.VideoTemplate;
import app.video.folders.FolderAdapter;
import app.videolist.model.FolderComparator;
import app.videolist.model.FolderInfo;
import app.storage.AppPreferences;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import app.theme.util.ThemeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class FolderListingActivity extends BaseActivity {

    /**
     * Folder keys of folderStore.folderVideos, sorted with FolderComparator. A new list is built
     * on every finished load and handed to the adapter as folderPaths.
     */
    public ArrayList<String> folderNames;
    /**
     * Looked up in onLoadFinished, not in onCreate, so it stays null until the first query result
     * arrives.
     */
    public RecyclerView recyclerView;
    /**
     * Replaced by a new instance on every finished load rather than updated in place.
     */
    public FolderAdapter folderAdapter;
    /**
     * Shows how far the recent video was watched, as a percentage of its total duration.
     */
    public ProgressBar progressBar;
    /**
     * Assigned by the VideoLoaderCallbacks constructor and cleared and refilled by its
     * onLoadFinished. The adapter and FolderAdapter.videoCache hold references to the same object.
     */
    public FolderInfo folderStore;


    //Shared Prefs
    public SharedPreferences preferences;

    /**
     * Copies each field of a VideoFile into the matching field of a new VideoTemplate, and the
     * date to show from the activity's saved "viewdate", which a VideoFile does not hold. A null
     * activity throws NullPointerException before anything is copied.
     */
    public static VideoTemplate toVideoTemplate(FolderListingActivity activity, VideoFile videoFile) {
        // The preferences field read below is only set in onCreate or onRestart, so this must run
        // after one of them.
        Objects.requireNonNull(activity);
        VideoTemplate videoTemplate = new VideoTemplate();
        videoTemplate.videoUri = videoFile.uri;
        videoTemplate.videoName = videoFile.name;
        videoTemplate.duration = videoFile.duration;
        videoTemplate.size = videoFile.size;
        videoTemplate.dimension = videoFile.dimension;
        videoTemplate.modifiedDate = videoFile.modifiedDate;
        videoTemplate.sizeBytes = videoFile.sizeBytes;
        videoTemplate.durationLong = videoFile.durationMillis;
        videoTemplate.currentProgress = videoFile.progress;
        // A VideoFile has no view date, so the value comes from the same "viewdate" preference the
        // recent card shows. It is null if that key was never saved.
        videoTemplate.viewOnlyDate = activity.preferences.getString("viewdate", null);
        return videoTemplate;
    }

    /**
     * Returns true as soon as any running service's class name equals cls.getName(). From Android
     * 8.0 on, getRunningServices reports only the caller's own services, which still covers
     * PlayerService.
     */
    public boolean isServiceRunning(Class<?> cls) {
        for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE)) {
            if (cls.getName().equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole playlist is saved as JSON through AppUtils.savePlaylist before the intent is
     * built. The intent itself carries only the album and the index "key_current" into that saved
     * list.
     */
    public void startVideoPlayer(Context context, int current, ArrayList<VideoTemplate> videos, VideoAlbum videoAlbum) {
        AppUtils.savePlaylist(Main_application.instance.getApplicationContext(), new Gson().toJson(videos));
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("intent_video_album", videoAlbum);
        intent.putExtra("key_current", current);
        // NEW_TASK lets the intent be started from a non-activity context as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String adStatus = AppConfig.adStatus;
        String listLoadPage = AppConfig.listLoadPage;
        // Ads apply only when adStatus is "1". listLoadPage "1" or "2" picks which AdManager call
        // receives the intent, presumably to start it after the ad, and any other value starts the
        // player at once.
        if (adStatus.equals("1")) {
            AdManager adManager = new AdManager();
            if (listLoadPage.equals("1")) {
                // The ad calls are given this activity rather than the context argument.
                adManager.showInterstitial(this, intent);
            } else if (listLoadPage.equals("2")) {
                adManager.showInterstitialAlt(this, intent);
            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }


    @Override
    public void onBackPressed() {
        // An open drawer closes first, as on the other drawer screens.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers(false);
            return;
        }
        // Same pattern as the player launch: with adStatus "1", backPage "1" or "2" leaves through
        // one of the two AdManager methods, and every other combination just finishes.
        String adStatus = AppConfig.adStatus;
        String backPage = AppConfig.backPage;
        AdManager adManager = new AdManager();
        if (adStatus.equals("1")) {
            if (backPage.equals("1")) {
                adManager.backWithAd(this);
            } else if (backPage.equals("2")) {
                adManager.backWithAlternateAd(this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Inner (non-static) class, so its callbacks write straight into the activity's folderStore,
     * recyclerView, folderAdapter and folderNames. It implements the raw LoaderCallbacks type,
     * which is why onLoadFinished takes an Object and casts it to Cursor.
     */
    public class VideoLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        public Context context;
        public AppCompatActivity activity;
        /**
         * Columns requested from MediaStore. onLoadFinished looks each one up by name, so their
         * order here does not matter.
         */
        public final String[] projection = new String[]{
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.WIDTH,
                MediaStore.Video.VideoColumns.HEIGHT,
                MediaStore.Video.VideoColumns.DATE_ADDED
        };
        /**
         * Selects the ORDER BY clause in onCreateLoader, from 0 to 5. Any other value falls back
         * to DATE_ADDED DESC, the same as 3.
         */
        public int sortType;
        /**
         * The context must be an instance of AppCompatActivity, or the cast throws ClassCastException. Every
         * construction replaces folderStore with a fresh FolderInfo.
         */
        public VideoLoaderCallbacks(Context context, int sortType) {
            this.context = context;
            this.sortType = sortType;
            activity = (AppCompatActivity) context;
            activity.getLoaderManager().initLoader(0, null, this);
            folderStore = new FolderInfo();
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Each case queries every video in external storage, with no selection, and differs
            // only in sort order. For example, sortType 4 gives "_size ASC", smallest files first.
            // The folder names are sorted again later, so this order mainly affects the order of
            // paths within each folder.
            switch (sortType) {
                case 0:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DISPLAY_NAME + " ASC");
                case 1:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DISPLAY_NAME + " DESC");
                case 2:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " ASC");
                case 3:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
                case 4:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.SIZE + " ASC");
                case 5:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.SIZE + " DESC");
                default:
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
            }
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            // A null cursor leaves folderStore, the adapter and the list exactly as they were.
            Cursor cursor = (Cursor) data;
            if (cursor != null) {
                folderStore.clear();

                int dataColumn, idColumn, titleColumn, durationColumn, widthColumn, heightColumn, sizeColumn;

                // moveToFirst plus getCount iterations of moveToNext visit each row once. An empty
                // cursor skips the loop and ends with no folders.
                cursor.moveToFirst();
                // DATA is looked up once outside the loop because it serves as the key for every
                // map. The other column indexes are looked up again on each pass.
                dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                for (int i = 0; i < cursor.getCount(); i++) {
                    // Every map below is keyed by the DATA path. A repeated path adds a second
                    // entry to loadedPaths but overwrites the map values.
                    folderStore.loadedPaths.add(cursor.getString(dataColumn));
                    idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID);
                    // Each storeAndGetColumn call gets the previous column's index and the map for
                    // that column, and its return value is used as the index of the column it
                    // names. _ID and thumbnailIds give the title column, and the later calls chain
                    // height, width, duration and size the same way.
                    titleColumn = PathUtils.storeAndGetColumn(cursor, idColumn, folderStore.thumbnailIds, cursor.getString(dataColumn), MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    folderStore.titles.put(cursor.getString(dataColumn), cursor.getString(titleColumn));
                    heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.HEIGHT);
                    widthColumn = PathUtils.storeAndGetColumn(cursor, heightColumn, folderStore.heights, cursor.getString(dataColumn), MediaStore.Video.VideoColumns.WIDTH);
                    durationColumn = PathUtils.storeAndGetColumn(cursor, widthColumn, folderStore.widths, cursor.getString(dataColumn), MediaStore.Video.VideoColumns.DURATION);
                    sizeColumn = PathUtils.storeAndGetColumn(cursor, durationColumn, folderStore.durations, cursor.getString(dataColumn), MediaStore.Video.VideoColumns.SIZE);
                    // Size is the last link in the chain and is stored directly as a long.
                    folderStore.sizes.put(cursor.getString(dataColumn), cursor.getLong(sizeColumn));
                    cursor.moveToNext();
                }
                // Builds folderChildren, a folder-to-paths map, from the collected paths.
                AppUtils.groupByFolder(folderStore.loadedPaths, folderStore.folderChildren);

                    if (folderStore.folderVideos != null) {
                        folderStore.folderVideos.clear();
                    }
                    // folderVideos is emptied and then given every entry of folderChildren, so
                    // folders from an earlier load do not stay.
                    folderStore.folderVideos.putAll(folderStore.folderChildren);

                recyclerView = findViewById(R.id.expandablelistview);
                folderAdapter = new FolderAdapter(FolderListingActivity.this);
                // A grid with a single column, so folders show as a vertical list.
                recyclerView.setLayoutManager(new GridLayoutManager(FolderListingActivity.this,1));
                recyclerView.setAdapter(folderAdapter);
                folderNames = new ArrayList<>();
                // Only the folder keys are copied. The videos stay in the map that the adapter
                // reads through videosByFolder.
                folderNames.addAll(folderStore.folderVideos.keySet());

                // The comparator gets the callbacks object, not the activity.
                Collections.sort(folderNames, new FolderComparator(this));

                // These assignments share references, not copies, so later changes to
                // folderStore's map are visible to the adapter.
                folderAdapter.videosByFolder = folderStore.folderVideos;
                folderAdapter.folderPaths = folderNames;
                // videoCache is static, so every FolderAdapter instance sees the store from the
                // most recent load.
                FolderAdapter.videoCache = folderStore;
                folderAdapter.notifyDataSetChanged();

            }
        }

        /**
         * Nothing is released here, so the adapter keeps its map and list after a reset.
         */
        @Override
        public void onLoaderReset(Loader loader) {

        }
    }

    /**
     * The sort order read from the "sort_type" preference in onCreate and passed to the loader
     * callbacks.
     */
    public int sortType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Folders");
        setupToolbar();
        setupDrawerToggle();
        setupNavigationListener();
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        // Marks the videos entry as checked in the navigation drawer.
        navigationView.setCheckedItem(R.id.nav_videos);

        //video recent lay
        progressBar = findViewById(R.id.progress_bar);
        // Kept in a field because toVideoTemplate later reads "viewdate" from it through the
        // activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String videoUri = preferences.getString("videoUri", null);
        // A saved "videoUri" is the only condition for showing the recent card. The other keys
        // fall back to null, 0 or "" when they are absent.
        if(videoUri!=null) {
            // The card's text comes from the default preferences, but the file that is played
            // comes from AppPreferences.loadVideo, a separate store.
            VideoFile recentFile = AppPreferences.getInstance(this).loadVideo();
            findViewById(R.id.recentvideolay).setVisibility(View.VISIBLE);
            final String videoName = preferences.getString("videoName", null);
            String duration = preferences.getString("duration", null);
            String size = preferences.getString("size", null);
            String modified = preferences.getString("viewdate", null);
            long progress = preferences.getLong("recentprogress", 0);
            long tduration = preferences.getLong("tduration", 0);
            String dimension = preferences.getString("dimension", "");

            TextView titleText = findViewById(R.id.tv_video_title);
            TextView durationText = findViewById(R.id.tv_video_duration);
            TextView sizeText = findViewById(R.id.tv_size);
            TextView dimensionText = findViewById(R.id.tv_dimension);
            TextView modifiedText = findViewById(R.id.tv_modified);
            titleText.setText(videoName);
            durationText.setText(duration);
            sizeText.setText(size);
            dimensionText.setText(dimension);
            modifiedText.setText(modified);

            findViewById(R.id.recentvideolay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<VideoTemplate> videos = new ArrayList<VideoTemplate>();
                    // A one-item playlist, so the start index passed below is 0 and the album
                    // count is 1.
                    VideoTemplate videoTemplate = toVideoTemplate(FolderListingActivity.this, recentFile);
                    videos.add(videoTemplate);
                    VideoAlbum videoAlbum = new VideoAlbum();
                    videoAlbum.title = "Recent Videos";
                    videoAlbum.count = 1;

                    // Both checks must pass: the service must be listed as running and its static
                    // instance must be set. The video is then handed to the service instead of
                    // opening the player activity.
                    if (isServiceRunning(PlayerService.class) && PlayerService.instance != null) {
                        PlayerService.instance.playVideos(0, videos, videoTemplate);
                    } else {
                        startVideoPlayer(FolderListingActivity.this, 0, videos, videoAlbum);
                    }

                }
            });

            findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(AppUtils.getThemedContext(v.getContext()), v);
                    popup.inflate(R.menu.option_recent_list);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.action_share:
                                    // The saved URI's path is treated as a file path and wrapped
                                    // by the FileProvider whose authority is the package name plus
                                    // ".provider".
                                    Uri uri = Uri.parse(videoUri);
                                    String videoPath = uri.getPath();
                                    Log.e("aaaaaaaaaaaaa", "new File(shareEvent.filePath))::::" + new File(videoPath));
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    Uri contentUri = FileProvider.getUriForFile(FolderListingActivity.this, FolderListingActivity.this.getPackageName() + ".provider", new File(videoPath));
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    shareIntent.setType("video/*");
                                    // Grants the app chosen from the chooser read access to the
                                    // content URI.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    FolderListingActivity.this.startActivity(Intent.createChooser(shareIntent, "ShareEvent video File"));
                                    break;
                            }
                            // Returns false for every item, share included.
                            return false;
                        }
                    });
                    popup.show();
                }
            });

            // Glide decodes a frame from the video file as the thumbnail. Using the application
            // context ties the request to the application rather than to this activity.
            Glide.with(Main_application.instance.getApplicationContext())
                    .load(new File(Uri.parse(videoUri).getPath()))
                    .placeholder(R.drawable.place_holder).centerCrop().into(findViewById(R.id.iv_video_view));

            // Example: recentprogress 45000 and tduration 120000 give 0.375, then 37.5, which the
            // int cast shows as "37%" with the bar at 37. If progress is positive but tduration is
            // 0, neither branch runs and the bar and text keep their layout state.
            if (progress > 0) {
                if (tduration > 0) {
                    double percentage = (double)progress / (double)tduration;
                    percentage = percentage * 100;
                    if(percentage >0) {
                        TextView percentText = findViewById(R.id.tv_per);
                        percentText.setText((int) percentage + "%");
                        progressBar.setProgress((int) percentage);
                        progressBar.requestLayout();
                        // Progress tinting needs API 21, so older devices keep the default bar
                        // colour.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(this)));
                        }
                    }else{
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }else{
                progressBar.setVisibility(View.GONE);
            }

        }else {
            // With no saved video the whole recent card, bar included, is hidden.
            findViewById(R.id.recentvideolay).setVisibility(View.GONE);
        }

        final ImageView folderTab = findViewById(R.id.nav_video_folder_tab);
        // Highlights this screen's own tab in the bottom bar.
        folderTab.setColorFilter(getResources().getColor(R.color.tabselectcolor));

        // The lenvideo view is hidden when the flag is empty or "off" and shown for any other
        // value.
        if (AppConfig.lenVideoStatus.isEmpty() || AppConfig.lenVideoStatus.equals("off")) {
            findViewById(R.id.lenvideo).setVisibility(View.GONE);
        }else {
            findViewById(R.id.lenvideo).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.nav_allvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bottom tab opens its screen through AppUtils, passing "Bottom Tab" as the
                // first argument.
                AppUtils.openAllVideos("Bottom Tab", FolderListingActivity.this);
            }
        });

        findViewById(R.id.nav_random_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openRandomVideos("Bottom Tab", FolderListingActivity.this);
            }
        });
        findViewById(R.id.nav_whatsstatus_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openWhatsAppStatus("Bottom Tab", FolderListingActivity.this);
            }
        });
        findViewById(R.id.nav_gallery_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openGallery("Bottom Tab", FolderListingActivity.this);
            }
        });

        SharedPreferences sortPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of 3 means newest added first until the user picks another order.
        sortType = sortPreferences.getInt("sort_type", 3);
        // The constructor starts the loader itself. The object is not stored here, and
        // LoaderManager holds it as the callback.
        new VideoLoaderCallbacks(this, sortType);
    }

    /**
     * Runs when the activity returns from being stopped, for example after the player closes. It
     * redraws the recent card so a newly played video shows up, but it does not restart the folder
     * query or rewire the bottom tabs.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        //video recent lay
        progressBar = findViewById(R.id.progress_bar);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        final String videoUri = preferences.getString("videoUri", null);
        if(videoUri!=null) {
            // Read again here so the play action uses the video saved most recently.
            VideoFile recentFile = AppPreferences.getInstance(this).loadVideo();
            findViewById(R.id.recentvideolay).setVisibility(View.VISIBLE);
            final String videoName = preferences.getString("videoName", null);
            String duration = preferences.getString("duration", null);
            String size = preferences.getString("size", null);
            String modified = preferences.getString("viewdate", null);
            long progress = preferences.getLong("recentprogress", 0);
            long tduration = preferences.getLong("tduration", 0);
            String dimension = preferences.getString("dimension", "");

            TextView titleText = findViewById(R.id.tv_video_title);
            TextView durationText = findViewById(R.id.tv_video_duration);
            TextView sizeText = findViewById(R.id.tv_size);
            TextView dimensionText = findViewById(R.id.tv_dimension);
            TextView modifiedText = findViewById(R.id.tv_modified);
            titleText.setText(videoName);
            durationText.setText(duration);
            sizeText.setText(size);
            dimensionText.setText(dimension);
            modifiedText.setText(modified);

            // Replaces the listener set in onCreate, so a click plays the newly loaded recentFile.
            findViewById(R.id.recentvideolay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<VideoTemplate> videos = new ArrayList<VideoTemplate>();
                    VideoTemplate videoTemplate = toVideoTemplate(FolderListingActivity.this, recentFile);
                    videos.add(videoTemplate);
                    VideoAlbum videoAlbum = new VideoAlbum();
                    videoAlbum.title = "Recent Videos";
                    videoAlbum.count = 1;

                    if (isServiceRunning(PlayerService.class) && PlayerService.instance != null) {
                        PlayerService.instance.playVideos(0, videos, videoTemplate);
                    } else {
                        startVideoPlayer(FolderListingActivity.this, 0, videos, videoAlbum);
                    }

                }
            });

            findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(AppUtils.getThemedContext(v.getContext()), v);
                    popup.inflate(R.menu.option_recent_list);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.action_share:
                                    Uri uri = Uri.parse(videoUri);
                                    String videoPath = uri.getPath();
                                    Log.e("aaaaaaaaaaaaa", "new File(shareEvent.filePath))::::" + new File(videoPath));
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    Uri contentUri = FileProvider.getUriForFile(FolderListingActivity.this, FolderListingActivity.this.getPackageName() + ".provider", new File(videoPath));
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                                    shareIntent.setType("video/*");
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    FolderListingActivity.this.startActivity(Intent.createChooser(shareIntent, "ShareEvent video File"));
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });

            Glide.with(Main_application.instance.getApplicationContext())
                    .load(new File(Uri.parse(videoUri).getPath()))
                    .placeholder(R.drawable.place_holder).centerCrop().into(findViewById(R.id.iv_video_view));

            // Shows the bar and clears the percentage first, so that an earlier hide or
            // percentage does not stay.
            progressBar.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_per)).setText("");
            // Same percentage rule as in onCreate. For example, 30000 of 60000 ms shows "50%" with
            // the bar at 50.
            if (progress > 0) {
                if (tduration > 0) {
                    double percentage = (double)progress / (double)tduration;
                    percentage = percentage * 100;
                    if(percentage >0) {
                        TextView percentText = findViewById(R.id.tv_per);
                        percentText.setText((int) percentage + "%");
                        progressBar.setProgress((int) percentage);
                        progressBar.requestLayout();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            progressBar.setProgressTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(this)));
                        }
                    }else{
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }else{
                // Without any saved progress the bar is hidden again, even though it was shown
                // just above.
                progressBar.setVisibility(View.GONE);
            }

        }else {
            findViewById(R.id.recentvideolay).setVisibility(View.GONE);
        }

    }



    /**
     * Layout resource this screen supplies to BaseActivity. It must contain every view id looked
     * up in this class.
     */
    @Override
    public int getLayoutId() {

        return R.layout.activity_alllist;
    }

    /**
     * Identifies the folder tab as this screen's selected entry.
     */
    @Override
    public int getSelectedMenuId() {
        return R.id.nav_video_folder_tab;
    }


}
