// Stand-in for com.google.android.material.tabs.TabLayout (TabLayout; obfuscated members: field
// `a` = the tabs, field `H` = the OnTabSelectedListeners, `h()` = newTab, `a(g_2, boolean)` = addTab,
// `g(int)` = getTabAt, `g_2` = Tab, `d_2` = OnTabSelectedListener, `h_2` = TabLayoutOnPageChangeListener).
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
    public final ArrayList<g_2> a = new ArrayList<>();
    public final ArrayList<d_2> H = new ArrayList<>();
    private g_2 selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public g_2 h() {
        return new g_2(this);
    }

    public void a(g_2 tab, boolean setSelected) {
        tab.d = a.size();
        a.add(tab);
        addView(tab.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.a();
        }
    }

    public int getTabCount() {
        return a.size();
    }

    public g_2 g(int index) {
        return index < 0 || index >= a.size() ? null : a.get(index);
    }

    /** One tab per page titled by the adapter; tabs and pages then follow each other. */
    public void setupWithViewPager(final ViewPager viewPager) {
        a.clear();
        removeAllViews();
        selected = null;
        c.b0.a.a_2 adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.c(); i++) {
            a(h().b(adapter.e(i)), false);
        }
        viewPager.b(new h_2(this));
        H.add(new d_2() {
            @Override
            public void c(g_2 tab) {
                viewPager.setCurrentItem(tab.d);
            }

            @Override
            public void a(g_2 tab) {
            }

            @Override
            public void b(g_2 tab) {
            }
        });
        if (g(viewPager.getCurrentItem()) != null) {
            g(viewPager.getCurrentItem()).a();
        }
    }

    private void select(g_2 tab) {
        if (tab == selected) {
            for (d_2 listener : new ArrayList<>(H)) {
                listener.a(tab);
            }
            return;
        }
        g_2 old = selected;
        selected = tab;
        for (g_2 each : a) {
            each.view.setSelected(each == tab);
        }
        for (d_2 listener : new ArrayList<>(H)) {
            if (old != null) {
                listener.b(old);
            }
            listener.c(tab);
        }
    }

    /** A tab: d = position, e = custom view, a() = select, b() = setText, c() = updateView. */
    public static class g_2 {
        public int d = -1;
        public View e;
        private final TabLayout parent;
        private final FrameLayout view;
        private final TextView textView;

        g_2(final TabLayout parent) {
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
                    a();
                }
            });
        }

        public void a() {
            parent.select(this);
        }

        public g_2 b(CharSequence text) {
            textView.setText(text);
            return this;
        }

        /** Shows the custom view in place of the text, if one is set. */
        public void c() {
            if (e != null && e.getParent() != view) {
                view.removeAllViews();
                if (e.getParent() != null) {
                    ((ViewGroup) e.getParent()).removeView(e);
                }
                view.addView(e);
                e.setSelected(view.isSelected());
            }
        }
    }

    /** OnTabSelectedListener: c = onTabSelected, b = onTabUnselected, a = onTabReselected. */
    public interface d_2 {
        void c(g_2 tab);

        void a(g_2 tab);

        void b(g_2 tab);
    }

    /** Selects the tab of the page the pager moved to. */
    public static class h_2 implements ViewPager.i_2 {
        private final TabLayout tabLayout;

        public h_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int state) {
        }

        @Override
        public void c(int position) {
            g_2 tab = tabLayout.g(position);
            if (tab != null && tab != tabLayout.selected) {
                tab.a();
            }
        }
    }
}
