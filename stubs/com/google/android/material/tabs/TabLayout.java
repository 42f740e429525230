// Stand-in for com.google.android.material.tabs.TabLayout (TabLayout, with its Tab, OnTabSelectedListener
// and TabLayoutOnPageChangeListener).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/** A row of equal-width tabs; a click selects a tab and tells the listeners. */
public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Material's TabLayout is a HorizontalScrollView whose tabs can scroll; this row cannot
        // scroll, and each tab gets an equal share of the width.
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** One tab per page titled by the adapter; tabs and pages then follow each other. */
    public void setupWithViewPager(final ViewPager viewPager) {
        tabs.clear();
        removeAllViews();
        selected = null;
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        // The Material class removes the listeners that an earlier setupWithViewPager added, and
        // rebuilds the tabs when the adapter's data changes; here every call adds one more page
        // listener and tab listener, and tabs are built only in this method.
        viewPager.addOnPageChangeListener(new TabLayoutOnPageChangeListener(this));
        selectedListeners.add(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                viewPager.setCurrentItem(tab.position);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }
        });
        if (getTabAt(viewPager.getCurrentItem()) != null) {
            getTabAt(viewPager.getCurrentItem()).select();
        }
    }

    private void select(Tab tab) {
        if (tab == selected) {
            for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
        // Material sends onTabUnselected to every listener before any onTabSelected, walking the
        // listeners from last added to first; here each listener, first added first, gets both
        // calls in turn.
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
    }

    /** A tab: its position, and a custom view shown in place of the text. */
    public static class Tab {
        public int position = -1;
        public View customView;
        private final TabLayout parent;
        private final FrameLayout view;
        private final TextView textView;

        Tab(final TabLayout parent) {
            this.parent = parent;
            view = new FrameLayout(parent.getContext());
            textView = new TextView(parent.getContext());
            textView.setGravity(Gravity.CENTER);
            // The selected tab's text is dark, the others grey.
            textView.setTextColor(new android.content.res.ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF212121, 0xFF9E9E9E}));
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public void select() {
            parent.select(this);
        }

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        /** Shows the custom view in place of the text, if one is set. */
        public void updateView() {
            // Material's setCustomView shows the view at once; here customView is a plain field,
            // and nothing changes on screen until updateView is called.
            if (customView != null && customView.getParent() != view) {
                view.removeAllViews();
                if (customView.getParent() != null) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                view.addView(customView);
                customView.setSelected(view.isSelected());
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabReselected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    /** Selects the tab of the page the pager moved to. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = tabLayout.getTabAt(position);
            if (tab != null && tab != tabLayout.selected) {
                tab.select();
            }
        }
    }
}
