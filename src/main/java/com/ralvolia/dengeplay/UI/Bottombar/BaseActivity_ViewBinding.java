package com.ralvolia.dengeplay.UI.Bottombar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.ralvolia.dengeplay.R;
import com.google.android.material.navigation.NavigationView;

import d.b.a_2;

public class BaseActivity_ViewBinding implements Unbinder {
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        target.drawerLayout = a_2.b(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.navigationView = a_2.b(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
        target.toolbar = a_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
