/*
 * Runs the gallery's main screen: it sets up the toolbar and drawer, and the notification helper
 * on API 26 and above, then builds a three-page tab pager. The pager is built only once the read
 * permission is held, either in onCreate or in onRequestPermissionsResult. The bottom-bar buttons
 * hand off to AppUtils, and the video button's container is hidden or shown from AppConfig. Each
 * page change may show an interstitial chosen by that page's AppConfig flags, then closes the
 * first open selection mode among the adapters.
 */
package com.ralvolia.dengeplay.gallery.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.Bottombar.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.gallery.album.FolderListAdapter;
import app.gallery.album.PhotoAlbumAdapter;
import app.gallery.album.VideoAlbumAdapter;
import app.gallery.fragment.AlbumFragment;
import app.gallery.fragment.PhotoAlbumFragment;
import app.gallery.fragment.VideoAlbumFragment;
import app.gallery.notification.GalleryNotificationHelper;
import common.util.AppUtils;

import java.util.Arrays;
import androidx.core.content.ContextCompat;

/**
 * Main gallery screen with photo, album and video tabs. The tabs are built only after
 * READ_EXTERNAL_STORAGE is granted, either here at start or later in onRequestPermissionsResult.
 */
public class MainActivity extends BaseActivity {

    /**
     * Used by the first request and by the retry from the rationale dialog, under request code 1.
     * Only the read entry is checked before asking.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    /**
     * Static and assigned only in setupViewPager, so it stays null until the permission is
     * granted.
     */
    public static ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This local toolbar hides the field, which is only set later in setupViewPager.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Gallery");
        // initializing navigation menu
        setupToolbar();
        setupDrawerToggle();
        setupNavigationListener();
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
        navigationView.setCheckedItem(R.id.nav_gallery);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The helper is created only on API 26 and above, and no reference to it is kept.
            new GalleryNotificationHelper(this);
        }
        // The read permission decides whether to ask, as its answer is the one read back. The
        // request itself still lists both entries of permissions.
        boolean permissionsGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;

        if (!permissionsGranted) {
            // Throws IllegalArgumentException before any request if an entry is null or empty.
            for (String permission : permissions) {
                if (TextUtils.isEmpty(permission)) {
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            // below API 23 the request result is delivered through a posted callback
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 1 must match the check in onRequestPermissionsResult, or the result
                // is ignored and the tabs are never built.
                requestPermissions(permissions, 1);
            } else {
                new Handler(Looper.getMainLooper()).post(new ActivityCompat.RequestPermissionsRunnable(permissions, this, 1));
            }
        } else {
            // With the permission already held, the tabs are built at once and no result callback
            // follows.
            setupViewPager();
        }
        ImageView galleryTab = findViewById(R.id.nav_gallery_tab);
        galleryTab.setColorFilter(getResources().getColor(R.color.tabselectcolor));
        // The video entry is hidden when the setting is "" or "off". Any other value, such as
        // "on", shows it.
        if (AppConfig.videoSectionSetting == "" || AppConfig.videoSectionSetting == "off" || AppConfig.videoSectionSetting.equals("off")) {
            findViewById(R.id.lenvideo).setVisibility(View.GONE);
        } else {
            findViewById(R.id.lenvideo).setVisibility(View.VISIBLE);
        }
        // Each bottom-bar button passes "Bottom Tab" as its source label to the AppUtils call.
        findViewById(R.id.nav_video_folder_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openVideoFolders("Bottom Tab", MainActivity.this);
            }
        });
        findViewById(R.id.nav_allvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAllVideos("Bottom Tab", MainActivity.this);

            }
        });
        findViewById(R.id.nav_random_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openRandomVideos("Bottom Tab", MainActivity.this);

            }
        });
        findViewById(R.id.nav_whatsstatus_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openWhatsAppStatus("Bottom Tab", MainActivity.this);

            }
        });
    }

    /**
     * Called from onCreate when the permission is held, or from the permission result after a
     * grant. It wires the pager, the tabs with custom title views, and the page-change ad logic.
     */
    public final void setupViewPager() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Gallery");
        viewPager = findViewById(R.id.viewPager);
        // With exactly three pages, a limit of 3 keeps every page fragment alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(3);
        tabLayout = findViewById(R.id.tab_layout);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            // Titles are taken from tabTitles by tab index, so the TabMenuList array needs at
            // least three entries.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View tabView = LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab_view, null);
                    ((TextView) tabView.findViewById(R.id.title)).setText(pagerAdapter.tabTitles[i]);
                    // The custom view is set first, then updateView lets the tab show it in place
                    // of the default text.
                    tab.customView = tabView;
                    tab.updateView();
                }
            }
            // Marks the first tab's custom view as selected, because no page-change event fires
            // for the starting page.
            tabLayout.getTabAt(0).customView.setSelected(true);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            // Page 0 uses the photo tab ad settings, page 1 the album tab settings, and any other
            // page the video tab settings. An ad is shown only for flag "1" with type "1" or "2".
            // After that, finish() is called on the first non-null actionMode, checked in the order
            // photo, video, folder. Only one is handled per page change.
            @Override
            public void onPageSelected(int position) {
                String adOn;
                String adType;
                if (position == 0) {
                    adOn = AppConfig.photoTabAdOn;
                    adType = AppConfig.photoTabAdType;
                } else if (position == 1) {
                    adOn = AppConfig.albumTabAdOn;
                    adType = AppConfig.albumTabAdType;
                } else {
                    adOn = AppConfig.videoTabAdOn;
                    adType = AppConfig.videoTabAdType;
                }
                // Example: at position 2 with videoTabAdOn "1" and videoTabAdType "2",
                // showAlternateInterstitial runs. With type "0", no ad is shown, but the
                // action-mode check still runs.
                if (adOn.equals("1")) {
                    AdManager adManager = new AdManager();
                    if (adType.equals("1")) {
                        adManager.showInterstitial(MainActivity.this);
                    } else if (adType.equals("2")) {
                        adManager.showAlternateInterstitial(MainActivity.this);
                    }
                }
                if (PhotoAlbumAdapter.actionMode != null) {
                    PhotoAlbumAdapter.actionMode.finish();
                } else if (VideoAlbumAdapter.actionMode != null) {
                    VideoAlbumAdapter.actionMode.finish();
                } else if (FolderListAdapter.actionMode != null) {
                    FolderListAdapter.actionMode.finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Non-static inner class, so its title field can read the activity's resources when the
     * adapter is built.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public String[] tabTitles = getResources().getStringArray(R.array.TabMenuList);

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to the photo, album and video fragments.
            switch (position) {
                case 0:
                    return new PhotoAlbumFragment();
                case 1:
                    return new AlbumFragment();
                case 2:
                    return new VideoAlbumFragment();
                default:
                    // getCount returns 3, so the pager asks only for 0 to 2. Any other position
                    // still gets a photo fragment.
                    return new PhotoAlbumFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    @Override
    public int getSelectedMenuId() {
        // Bottom-bar id that this screen reports as its selected menu item.
        return R.id.nav_gallery_tab;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permissions parameter hides the field. grantResults[0] matches the first entry sent,
        // the read permission, and that alone decides whether the tabs are built.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted, Now you can access data.", Toast.LENGTH_SHORT).show();
                setupViewPager();
            } else {
                Toast.makeText(this, "Permission Denied, You cannot access data.", Toast.LENGTH_SHORT).show();
                //Show permission explanation dialog...
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this)
                            .setMessage("You need to allow access to all the permissions")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Asks again with the field array and code 1, so the answer
                                    // comes back into this same method.
                                    requestPermissions(MainActivity.this.permissions, 1);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel closes the screen rather than staying without tabs.
                                    finish();
                                }
                            })
                            .create()
                            .show();
                }
            }
        }
    }

}
