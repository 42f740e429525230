/*
 * Hosts three swipeable status tabs, Image, Videos and Saved, each a fragment held by a small
 * FragmentPagerAdapter whose titles label the tabs. Moving to a tab can show an interstitial ad
 * chosen by per-tab config strings. The screen also sets up the toolbar and drawer from
 * BaseActivity and tints its own bottom tab. It shows or hides the "lenvideo" view from a config
 * switch and wires the other bottom tabs to AppUtils openers.
 */
package com.ralvolia.dengeplay.whatsappstatussaver.statusactivity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.Bottombar.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.status.fragments.ImageStatusFragment;
import app.status.fragments.SavedStatusFragment;
import app.status.fragments.VideoStatusFragment;
import common.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StatusDrawerActivity extends BaseActivity {
    public ViewPager viewPager;

    public TabLayout tabLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_status_drawer;
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.nav_whatsstatus_tab;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Value and mask are both FLAG_FULLSCREEN, so only that one window flag is turned on and the
        // rest are left as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("WhatsApp Status");
        setupToolbar();
        setupDrawerToggle();
        setupNavigationListener();
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);


        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabs);

        viewPager.setOffscreenPageLimit(0);

        ((ImageView) findViewById(R.id.nav_whatsstatus_tab)).setColorFilter(getResources().getColor(R.color.tabselectcolor));

        // The view is hidden when videoTabSwitch is empty or exactly "off". Any other value, such
        // as "on", shows it.
        if (!AppConfig.videoTabSwitch.isEmpty() && !AppConfig.videoTabSwitch.equals("off"))
            findViewById(R.id.lenvideo).setVisibility(View.VISIBLE);
        else findViewById(R.id.lenvideo).setVisibility(View.GONE);


        // Each bottom tab passes "Bottom Tab" to its opener. This screen's own tab,
        // nav_whatsstatus_tab, only gets the tint above.
        findViewById(R.id.nav_video_folder_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openVideoFolders("Bottom Tab", StatusDrawerActivity.this);
            }
        });

        findViewById(R.id.nav_allvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openAllVideos("Bottom Tab", StatusDrawerActivity.this);

            }
        });

        findViewById(R.id.nav_random_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openRandomVideos("Bottom Tab", StatusDrawerActivity.this);


            }
        });
        findViewById(R.id.nav_gallery_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openGallery("Bottom Tab", StatusDrawerActivity.this);


            }
        });


        // fragments and titles are parallel lists: the fragment at index i is labelled by the
        // title at index i, so both must be added together and in the same order. Pages come out
        // as 0 Image, 1 Videos and 2 Saved, and onPageSelected below relies on that order.
        StatusPagerAdapter adapter = new StatusPagerAdapter(getSupportFragmentManager());
        ImageStatusFragment imageFragment = new ImageStatusFragment();
        adapter.fragments.add(imageFragment);
        adapter.titles.add("Image");

        VideoStatusFragment videosFragment = new VideoStatusFragment();
        adapter.fragments.add(videosFragment);
        adapter.titles.add("Videos");

        SavedStatusFragment savedFragment = new SavedStatusFragment();
        adapter.fragments.add(savedFragment);
        adapter.titles.add("Saved");
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Must run after setAdapter, because the tabs are created from the adapter's count and
        // page titles.
        tabLayout.setupWithViewPager(viewPager);


        // The listener is registered after setCurrentItem(0), so opening the screen shows no ad.
        // Only a later change of page can show one.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                String adEnabled;
                String adType;

                // Any position other than 0 and 1 uses the saved-tab settings. With three pages
                // that means only position 2.
                if (position == 0) {
                    adEnabled = AppConfig.imageTabAdEnabled;
                    adType = AppConfig.imageTabAdType;
                } else if (position == 1) {
                    adEnabled = AppConfig.videoTabAdEnabled;
                    adType = AppConfig.videoTabAdType;
                } else {
                    adEnabled = AppConfig.savedTabAdEnabled;
                    adType = AppConfig.savedTabAdType;
                }

                // No ad is shown when the flag is anything but "1", or when the type is neither
                // "1" nor "2". Every page change repeats this check, including a return to a tab
                // seen before.
                if (adEnabled.equals("1")) {
                    AdManager adManager = new AdManager();
                    if (adType.equals("1")) {
                        adManager.showInterstitial(StatusDrawerActivity.this);
                    } else if (adType.equals("2")) {
                        adManager.showAlternateInterstitial(StatusDrawerActivity.this);
                    }
                }
            }
        });


        // navigationView is inherited, not declared in this class. Checking nav_status highlights
        // this screen in the drawer.
        navigationView.setCheckedItem(R.id.nav_status);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu is allowed but has no
        // items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Whatever super returns, every item is reported as handled.
        super.onOptionsItemSelected(item);
        return true;
    }

    public class StatusPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public StatusPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt instances. FragmentPagerAdapter calls this only when a page's
         * fragment is not already held by the FragmentManager.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
