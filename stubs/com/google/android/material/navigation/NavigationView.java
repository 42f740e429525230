// Stand-in for com.google.android.material.navigation.NavigationView (NavigationView).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** A FrameLayout holding the drawer's header; it keeps the checked item id and the listener. */
public class NavigationView extends FrameLayout {
    private int checkedItem;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View inflateHeaderView(int layoutRes) {
        View header = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(header);
        return header;
    }

    public void setCheckedItem(int id) {
        checkedItem = id;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** The app implements it with no method, so it declares none. */
    public interface OnNavigationItemSelectedListener {
    }
}
