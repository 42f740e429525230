/*
 * Two-tab screen whose ViewPager pages come from TabPagerAdapter. A listener in each direction
 * keeps the selected tab and the visible page in step. The adapter is built after both tabs are
 * added, so it receives a tab count of 2.
 */
package com.ralvolia.dengeplay.videoplayer;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.media.core.ads.TabPagerAdapter;

import com.ralvolia.dengeplay.R;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends AppCompatActivity {
    //ViewPager creates the tabs' pages
    //it will also create swiping motion horizontally
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main0);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("XYZ");

        // The second argument selects the tab only while the tab list is empty, so the first tab
        // added becomes selected and the second does not.
        tabLayout.addTab(tab1, tabLayout.tabs.isEmpty());
        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("XYZ");
        tabLayout.addTab(tab2, tabLayout.tabs.isEmpty());

        // Built after both tabs exist, so getTabCount returns 2 here.
        final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);//Connected to ViewPager

        //Implemented tabSelectedListener--view swipe functionality
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the page whose index equals the tapped tab's position.
                viewPager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // Adds the listener straight to the tab layout's listener list and skips it if it is
        // already present.
        if (!tabLayout.selectedListeners.contains(listener)) {
            tabLayout.selectedListeners.add(listener);
        }

        // Covers the other direction: swiping to a page selects the tab at the same index.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //Select the first tab.
        tabLayout.getTabAt(0).select();
    }
}
