/*
 * Lists the videos that the media store's external video content URI returns, on a single page, in
 * a chosen sort order and with an optional title search. onCreate builds the bottom tabs and the
 * one-page pager, then reads the stored sort and creates a VideoLoader, which starts a cursor load
 * of video rows. The options menu and the search box change sortType or searchQuery and restart
 * that load through setSortType, which also saves the sort in the default preferences. When a
 * cursor arrives, onLoadFinished refills the shared videoData and refreshListing hands it to the
 * list fragment's adapter.
 */
package com.ralvolia.dengeplay.AllVideoActictivity.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import common.util.AppUtils;
import common.util.PathUtils;
import app.ads.AppConfig;
import app.videolist.fragment.VideoListFragment;
import app.videolist.model.FolderInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.Bottombar.BaseActivity;

import java.util.ArrayList;

public class VideoListingActivity extends BaseActivity {

    // Loader ID for the video loader
    private static final int VIDEO_LOADER = 0;
    /**
     * Current sort code, 0 to 5, read by onCreateLoader. It is written by the VideoLoader
     * constructor and by setSortType, not by the menu handlers directly.
     */
    public int sortType;
    public ViewPager viewPager;
    public VideoLoader videoLoader;
    public Context context;
    public AppCompatActivity host;
    /**
     * Shared result holder. It is created in the VideoLoader constructor, cleared and refilled on
     * each finished load, and handed by reference to the adapter in refreshListing.
     */
    public FolderInfo videoData;
    /**
     * Read only in refreshListing; while it is null, finished loads are not pushed to any adapter.
     */
    public VideoListFragment listFragment;

    //searchView
    public SearchView searchView;
    /**
     * Empty means no filter; otherwise onLoadFinished keeps only rows whose display name contains
     * this text.
     */
    public String searchQuery = "";


    /**
     * Sort code read from preferences in onCreate, with 3 (date added, newest first) when nothing
     * is stored; onCreateOptionsMenu uses it to tick the matching sort item.
     */
    public int defaultSortType;

    /**
     * Points the adapter at the same videoData object rather than a copy, resets its videoItems to
     * a new empty list, and notifies it to redraw. It does nothing unless both listFragment and
     * videoData are set.
     */
    public void refreshListing(){
        if(listFragment != null && videoData!=null){
            listFragment.videoAdapter.videoPaths = videoData.videoPaths;
            listFragment.videoAdapter.folderInfo = videoData;
            listFragment.videoAdapter.videoItems = new ArrayList<>();
            listFragment.videoAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen window flag for this screen before any views are looked up.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Videos");

        setupToolbar();

        setupDrawerToggle();
        setupNavigationListener();


        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        // Marks the all-videos entry as current in both the drawer and the bottom bar; in the
        // bottom bar this is done by tinting its icon with the selected-tab colour.
        navigationView.setCheckedItem(R.id.nav_allvies);
        ImageView allVideoTab = findViewById(R.id.nav_allvideo);
        int color = getResources().getColor(R.color.tabselectcolor);
        allVideoTab.setColorFilter(color);


        // The lenvideo view is shown only when listLayoutState is neither empty nor "off".
        if(!AppConfig.listLayoutState.isEmpty() && !AppConfig.listLayoutState.equals("off")){
            findViewById(R.id.lenvideo).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.lenvideo).setVisibility(View.GONE);
        }
        // Each remaining bottom tab hands off to an AppUtils helper, passing the source label
        // "Bottom Tab" and this activity.
        findViewById(R.id.nav_video_folder_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openVideoFolders("Bottom Tab",VideoListingActivity.this);
            }
        });
        findViewById(R.id.nav_random_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openRandomVideos("Bottom Tab",VideoListingActivity.this);
            }
        });
        findViewById(R.id.nav_whatsstatus_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openWhatsAppStatus("Bottom Tab",VideoListingActivity.this);
            }
        });
        findViewById(R.id.nav_gallery_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openGallery("Bottom Tab",VideoListingActivity.this);
            }
        });

        // The pager holds a single page, a VideoListFragment titled "List".
        viewPager = findViewById(R.id.viewpager);

        VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(videoPagerAdapter);

        viewPager.setCurrentItem(1);



        // The stored sort must be read before VideoLoader is built, because its constructor copies
        // the value into sortType and starts the first load with it. For example, a stored 4 gives
        // a first query ordered by SIZE ASC, and no stored value gives DATE_ADDED DESC.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        defaultSortType = sharedPref.getInt("sort_type", 3);
        videoLoader = new VideoLoader(this, defaultSortType);

    }

    //for listing menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        /*********************** search **************************/
        final MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchItem.getActionView();

        // Only a submitted query triggers a reload; typing alone returns false and changes
        // nothing.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // For example, "ab" is cleared and shows all videos, while "cat" is kept and is
                // matched row by row in onLoadFinished.
                VideoListingActivity.this.searchQuery = keyword;
                // Queries shorter than 3 characters are cleared, so the next load shows every
                // video. Either way the loader restarts with the current sort, which stays stored.
                if (VideoListingActivity.this.searchQuery.length() < 3) {
                    VideoListingActivity.this.searchQuery = "";
                    VideoLoader.setSortType(videoLoader,sortType);

                }else{

                    VideoLoader.setSortType(videoLoader,sortType);

                }


                // Returning false lets the SearchView continue with its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                return false;
            }
        });

        // Both callbacks return true, so the search item always expands and collapses. Collapsing
        // neither clears searchQuery nor reloads.
        MenuItemCompat.OnActionExpandListener onActionExpandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                if (searchView.getQuery().length() > 0) {

                    return true;
                }
                return true;
            }
        };
        searchItem.setOnActionExpandListener(new MenuItemCompat.OnActionExpandListenerWrapper(onActionExpandListener));





        // Ticks the sort item for the stored code, using the same 0 to 5 mapping as
        // onOptionsItemSelected and onCreateLoader. An unknown code ticks date-descending, which
        // matches the loader's fallback.
        switch (this.defaultSortType) {
            case 0:
                menu.findItem(R.id.sort_name_asc).setChecked(true);
                break;
            case 1:
                menu.findItem(R.id.sort_name_dsc).setChecked(true);
                break;
            case 2:
                menu.findItem(R.id.sort_date_asc).setChecked(true);
                break;
            case 3:
                menu.findItem(R.id.sort_date_dsc).setChecked(true);
                break;
            case 4:
                menu.findItem(R.id.sort_size_asc).setChecked(true);
                break;
            case 5:
                menu.findItem(R.id.sort_size_dsc).setChecked(true);
                break;
            default:
                menu.findItem(R.id.sort_date_dsc).setChecked(true);
        }


        return true;
    }

    //for menu_main menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort item saves its code, restarts the load and ticks itself, so the menu and the
        // query order stay in step.
        switch (item.getItemId()) {
            case R.id.sort_name_asc:
                VideoLoader.setSortType(videoLoader,0);
                item.setChecked(true);
                break;
            case R.id.sort_name_dsc:
                VideoLoader.setSortType(videoLoader,1);
                item.setChecked(true);
                break;
            case R.id.sort_date_asc:
                VideoLoader.setSortType(videoLoader,2);
                item.setChecked(true);
                break;
            case R.id.sort_date_dsc:
                VideoLoader.setSortType(videoLoader,3);
                item.setChecked(true);
                break;
            case R.id.sort_size_asc:
                VideoLoader.setSortType(videoLoader,4);
                item.setChecked(true);
                break;
            case R.id.sort_size_dsc:
                VideoLoader.setSortType(videoLoader,5);
                item.setChecked(true);
                break;
            default:
                // Other items (the search icon) leave the sort as it is.
                break;
        }
        // super is still called for every item, but its result is ignored and true is always
        // returned.
        super.onOptionsItemSelected(item);
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_allvideo;
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.nav_allvideo;
    }



    /**
     * Page adapter with one page; getItem builds a new VideoListFragment each time the pager asks
     * for one.
     */
    public class VideoPagerAdapter extends FragmentPagerAdapter {
        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return new VideoListFragment();


        }

        // Returns the page count
        @Override
        public int getCount() {
            return 1;
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {

            return "List";

        }
    }

    /**
     * Loader callbacks that build a media-store cursor query from sortType and turn its rows into
     * videoData. It reads and writes the outer activity's fields rather than holding state of its
     * own.
     */
    public class VideoLoader implements LoaderManager.LoaderCallbacks {

        /**
         * Columns fetched for each video. onLoadFinished looks them up by name with
         * getColumnIndexOrThrow, so a name missing here would throw there.
         */
        public final String[] projection = new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DATE_ADDED
        };

        /**
         * Sets context and sortType before initLoader, because onCreateLoader reads both fields
         * when the loader is first created.
         */
        public VideoLoader(Context context, int sortType) {
            VideoListingActivity.this.context = context;
            VideoListingActivity.this.sortType = sortType;
            // The context passed in must be an AppCompatActivity. Otherwise this cast throws ClassCastException
            // before the loader is started.
            host = (AppCompatActivity) context;
            // Uses VIDEO_LOADER as the loader id; setSortType restarts the same id.
            host.getLoaderManager().initLoader(VIDEO_LOADER, null, this);
            videoData = new FolderInfo();
        }



        /**
         * Persists the choice under "sort_type" so the next onCreate starts with it. It then sets
         * sortType before restarting, because onCreateLoader reads that field when the new loader
         * is built. It restarts VIDEO_LOADER, the loader the constructor started.
         */
        public static void setSortType(VideoLoader loader, int sortType) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(loader.getActivity());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("sort_type", sortType);
            editor.apply();
            VideoListingActivity activity = loader.getActivity();
            activity.sortType = sortType;
            activity.host.getLoaderManager().restartLoader(VIDEO_LOADER, null, loader);
        }




        @Override
        public Loader<Cursor> onCreateLoader(int i, Bundle args) {
            // This is called when a new Loader needs to be created.
            String sortOrder;
            // Maps each sort code to an ORDER BY clause on the external video URI, with no
            // selection, so filtering happens later in onLoadFinished. For example, sortType 1
            // gives DISPLAY_NAME DESC, and any code outside 0 to 5 falls back to DATE_ADDED DESC.
            switch (sortType) {
                case 0:
                    sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);
                case 1:
                    sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " DESC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);
                case 2:
                    sortOrder = MediaStore.Video.Media.DATE_ADDED + " ASC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);
                case 3:
                    sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);
                case 4:
                    sortOrder = MediaStore.Video.Media.SIZE + " ASC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);
                case 5:
                    sortOrder = MediaStore.Video.Media.SIZE + " DESC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);
                default:
                    sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC";
                    return new CursorLoader(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                            null, null, sortOrder);

            }

        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            // The raw callback type delivers the result as Object, so it is cast to the Cursor
            // that CursorLoader produces. A null cursor leaves videoData and the list untouched.
            Cursor cursor = (Cursor) data;
            if (cursor != null) {

                // Cleared first so that a restart after a sort or search change replaces the rows
                // instead of appending to them. titles and sizes are keyed by path, so a repeated
                // path overwrites its entry there while loadedPaths keeps both.
                videoData.clear();
                // The loop visits exactly getCount rows from the first one. It advances once at
                // the end of each pass, whether or not the row was kept.
                cursor.moveToFirst();
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

                for (int i = 0; i < cursor.getCount(); i++) {
                    // check whether search is active or not


                    if(searchQuery!= "" && searchQuery!= null){

                        // String.contains makes the match case-sensitive and lets it hit anywhere
                        // in the name: "cat" matches "concat.mp4" but not "Cat.mp4".
                        String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                        if(title.contains(searchQuery))
                        {
                            videoData.titles.put(cursor.getString(dataColumn), title);
                            videoData.loadedPaths.add(cursor.getString(dataColumn));

                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                            // The nested calls run innermost first. Each takes a column index, a
                            // target map, the row's path and the name of the next column, and its
                            // returned index becomes the column index of the enclosing call. The
                            // outermost result is the column read with getLong into sizes.
                            columnIndex = PathUtils.storeAndGetColumn(cursor,
                                    PathUtils.storeAndGetColumn(cursor, PathUtils.storeAndGetColumn(cursor,
                                            PathUtils.storeAndGetColumn(cursor, columnIndex, videoData.thumbnailIds, cursor.getString(dataColumn), MediaStore.Video.Media.HEIGHT), videoData.heights,
                                            cursor.getString(dataColumn), MediaStore.Video.Media.WIDTH), videoData.widths,
                                    cursor.getString(dataColumn), MediaStore.Video.Media.DURATION), videoData.durations,
                                    cursor.getString(dataColumn), MediaStore.Video.Media.SIZE);
                            videoData.sizes.put(cursor.getString(dataColumn), cursor.getLong(columnIndex));

                        }

                    }else{



                        // Without a filter every row is kept. The title comes from the column
                        // index the first storeAndGetColumn call returns, and the second chain
                        // starts again from the HEIGHT column looked up by name.
                        videoData.loadedPaths.add(cursor.getString(dataColumn));

                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                        columnIndex = PathUtils.storeAndGetColumn(cursor,
                                columnIndex, videoData.thumbnailIds, cursor.getString(dataColumn), MediaStore.Video.Media.DISPLAY_NAME);
                        videoData.titles.put(cursor.getString(dataColumn), cursor.getString(columnIndex));
                        columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT);
                        columnIndex = PathUtils.storeAndGetColumn(cursor,
                                PathUtils.storeAndGetColumn(cursor, PathUtils.storeAndGetColumn(cursor, columnIndex, videoData.heights,
                                        cursor.getString(dataColumn), MediaStore.Video.Media.WIDTH), videoData.widths,
                                        cursor.getString(dataColumn), MediaStore.Video.Media.DURATION), videoData.durations,
                                cursor.getString(dataColumn), MediaStore.Video.Media.SIZE);
                        videoData.sizes.put(cursor.getString(dataColumn), cursor.getLong(columnIndex));



                    }

                    cursor.moveToNext();
                }

                // Grouping must run after the loop, since it reads the finished loadedPaths list.
                AppUtils.groupByFolder(videoData.loadedPaths, videoData.folderChildren);
                // videoPaths and folderVideos are emptied before refilling so that they mirror
                // this load only. The null checks guard only the clear, so addAll and putAll still
                // expect both collections to exist.
                if(videoData.videoPaths !=null){
                    videoData.videoPaths.clear();
                }

                videoData.videoPaths.addAll(videoData.loadedPaths);


                if(videoData.folderVideos !=null) videoData.folderVideos.clear();

                // folderVideos is filled from folderChildren only after groupByFolder has run, so
                // the adapter sees the grouping of this load.
                videoData.folderVideos.putAll(videoData.folderChildren);


                // set the fragments adapter to videoData and update

                refreshListing();

            }
        }


        /**
         * Nothing is released here; videoData keeps the last rows until the next finished load
         * clears them.
         */
        @Override
        public void onLoaderReset(Loader loader) {

        }

        /**
         * Gives the static setSortType a way back to the outer activity from a loader instance,
         * for preferences, sortType and host.
         */
        private VideoListingActivity getActivity() {
            return VideoListingActivity.this;
        }
    }
}
