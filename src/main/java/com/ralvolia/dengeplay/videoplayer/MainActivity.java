package com.ralvolia.dengeplay.videoplayer;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import c.b.c.l;

import app.media.core.ads.TabPagerAdapter;

import com.ralvolia.dengeplay.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab screen backed by a ViewPager; pages come from TabPagerAdapter, sized by the tab count.
 */
public class MainActivity extends l {
    //ViewPager creates the tabs' pages
    //it will also create swiping motion horizontally
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main0);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        TabLayout.g_2 tab1 = tabLayout.h();
        // Both tabs carry the same label.
        tab1.b("XYZ");

        tabLayout.a(tab1, tabLayout.a.isEmpty());
        TabLayout.g_2 tab2 = tabLayout.h();
        tab2.b("XYZ");
        tabLayout.a(tab2, tabLayout.a.isEmpty());

        // The adapter gets the tab count at construction, so both tabs must be added before this
        // line.
        final TabPagerAdapter adapter = new TabPagerAdapter(n(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);//Connected to ViewPager

        //Implemented tabSelectedListener--view swipe functionality
        TabLayout.d_2 listener = new TabLayout.d_2() {
            @Override
            public void c(TabLayout.g_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(TabLayout.g_2 tab) {

            }

            @Override
            public void b(TabLayout.g_2 tab) {

            }
        };
        if (!tabLayout.H.contains(listener)) {
            tabLayout.H.add(listener);
        }

        viewPager.b(new TabLayout.h_2(tabLayout));

        //Select the first tab.
        tabLayout.g(0).a();
    }
}
