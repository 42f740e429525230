/*
 * Gives subclasses a navigation-drawer and toolbar shell: they supply the layout and their
 * selected menu id, and onCreate sets the layout, binds the drawer, navigation view and toolbar,
 * adjusts window insets by API level and inflates the drawer header once. setupToolbar and
 * setupDrawerToggle are left for subclasses to call, and both use the views bound in onCreate, so
 * they only work after it. Back closes an open drawer first, then either finishes or goes to the
 * video folders screen, depending on the selected menu id.
 */
package com.ralvolia.dengeplay.UI.Bottombar;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.video.base.BaseVideoActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.R;
import com.google.android.material.navigation.NavigationView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

public abstract class BaseActivity extends BaseVideoActivity {
    /**
     * These are filled by ButterKnife.bind in onCreate, so they are null before it runs;
     * onBackPressed guards drawerLayout against null.
     */
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    public NavigationView navigationView;
    /**
     * Inflated in onCreate only while still null, so the header is added once per instance.
     */
    public View navHeaderView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public MaterialDialog delegate;

    /**
     * Passed to setContentView; the layout must hold drawer_layout, navigation_view and toolbar,
     * because binding requires all three.
     */
    public abstract int getLayoutId();

    public abstract int getSelectedMenuId();

    /**
     * Casts the application's appContext to Main_application and forwards both names to its data
     * helper's trackScreen; being static, it uses no activity state.
     */
    public static void logEvent(String name, String viewName) {
        ((Main_application) Main_application.appContext).appComponent.getDataHelper().trackScreen(name, viewName);
    }

    /**
     * Called from the drawer's inset listener, which onCreate installs only on API 23 and up, so
     * both API 20 checks pass there. The navigation view gets the full insets; the value handed
     * back has its system window insets replaced by zeros.
     */
    public WindowInsets onApplyInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            navigationView.dispatchApplyWindowInsets(insets);
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? insets.replaceSystemWindowInsets(0, 0, 0, 0) : insets;
    }

    @Override
    public void onSetupContent() {
    }

    /**
     * Builds a toggle for the bound drawer and toolbar and adds it to the drawer's listeners. It
     * then sets the arrow position and up-indicator description from whether the start drawer is
     * open, and tints the arrow black.
     */
    public void setupDrawerToggle() {
       ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Mirrors the sync below: position 1.0 pairs with the close description, position 0.0 with the open one.
                setPosition(1.0F);
                if (mDrawerIndicatorEnabled) {
                    mActivityImpl.setActionBarDescription(mCloseDrawerContentDescRes);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                setPosition(0.0F);
                if (mDrawerIndicatorEnabled) {
                    mActivityImpl.setActionBarDescription(mOpenDrawerContentDescRes);
                }
            }
        };

        // register the toggle as a drawer listener
        if (drawerLayout.mListeners == null) {
            // The list is created here when absent; once the toggle is added, it receives the
            // drawer's open and close events through the overrides above.
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);

        // sync the indicator with the current drawer state
        DrawerLayout toggleLayout = drawerToggle.mDrawerLayout;
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // The indicator position is 1.0 if the start-side drawer is open and 0.0 otherwise. The
        // same test picks the close or open description below.
        if (startDrawer != null ? toggleLayout.isDrawerOpen(startDrawer) : false) {
            drawerToggle.setPosition(1.0F);
        } else {
            drawerToggle.setPosition(0.0F);
        }
        if (drawerToggle.mDrawerIndicatorEnabled) {
            // mSlider is the same arrow whose position was just set, so the installed up indicator
            // shows that state.
            DrawerArrowDrawable arrowDrawable = drawerToggle.mSlider;
            DrawerLayout currentLayout = drawerToggle.mDrawerLayout;
            View currentDrawer = currentLayout.findDrawerWithGravity(Gravity.START);
            int contentDescRes = (currentDrawer != null ? currentLayout.isDrawerOpen(currentDrawer) : false) ? drawerToggle.mCloseDrawerContentDescRes : drawerToggle.mOpenDrawerContentDescRes;
            // mWarnedForDisplayHomeAsUp is set after the first warning, so it is logged at most once per toggle.
            if (!drawerToggle.mWarnedForDisplayHomeAsUp && !drawerToggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.mWarnedForDisplayHomeAsUp = true;
            }
            drawerToggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, contentDescRes);
        }

        // tint the drawer arrow
        DrawerArrowDrawable drawerArrow = drawerToggle.mSlider;
        // The color is compared with the arrow's paint first, so invalidateSelf runs, and the
        // arrow redraws, only when the color changes.
        int color = getResources().getColor(R.color.black);
        if (color != drawerArrow.mPaint.getColor()) {
            drawerArrow.mPaint.setColor(color);
            drawerArrow.invalidateSelf();
        }
    }

    public void setupNavigationListener() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

        });
    }

    public void setupToolbar() {
        // This must come before getSupportActionBar so that call returns the toolbar's action bar;
        // the home button is then enabled and the menu drawable set as the navigation icon.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);
    }

    @Override
    public void onBackPressed() {
        // An open navigation drawer is closed and nothing else happens; otherwise the video folder
        // tab finishes and any other tab opens the video folders screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers(false);
        } else if (getSelectedMenuId() == R.id.nav_video_folder_tab) {
            finish();
        } else {
            common.util.AppUtils.openVideoFolders("Bottom Tab", this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede binding, since bind finds the three views in the decor view and fails
        // if one is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this, getWindow().getDecorView());
        // Below API 22 the status bar turns translucent and neither view fits system windows; API
        // 22 takes neither branch, and API 23 and up route insets through onApplyInsets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            drawerLayout.setFitsSystemWindows(false);
            navigationView.setFitsSystemWindows(false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawerLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    return BaseActivity.this.onApplyInsets(insets);
                }
            });
        }
        if (navHeaderView == null) {
            navHeaderView = navigationView.inflateHeaderView(R.layout.navigation_drawer_header);
            try {
                getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
