// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (ActionBarDrawerToggle), used with a Toolbar.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Shows the drawer arrow as the toolbar's navigation icon and opens or closes the start drawer when
 * that icon is clicked. The arrow follows the drawer through the listener calls c and d, which the
 * app's toggle overrides.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final Delegate mActivityImpl;
    public final DrawerLayout mDrawerLayout;
    public final androidx.appcompat.graphics.drawable.DrawerArrowDrawable mSlider;
    /** whether the drawer indicator is shown */
    public boolean mDrawerIndicatorEnabled = true;
    /** open and close content descriptions */
    public final int mOpenDrawerContentDescRes;
    public final int mCloseDrawerContentDescRes;
    /** set once the missing-navigation-icon warning was logged */
    public boolean mWarnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.mActivityImpl = new Delegate(toolbar);
        this.mDrawerLayout = drawerLayout;
        this.mSlider = new androidx.appcompat.graphics.drawable.DrawerArrowDrawable(toolbar.getContext());
        this.mOpenDrawerContentDescRes = openDrawerContentDescRes;
        this.mCloseDrawerContentDescRes = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawer = mDrawerLayout.findDrawerWithGravity(Gravity.START);
                if (mDrawerIndicatorEnabled && drawer != null) {
                    if (mDrawerLayout.isDrawerOpen(drawer)) {
                        mDrawerLayout.closeDrawer(drawer);
                    } else {
                        mDrawerLayout.openDrawer(drawer);
                    }
                }
            }
        });
    }

    /** onDrawerOpened; the app's toggle overrides it to move the arrow. */
    @Override
    public void onDrawerOpened(View drawerView) {
    }

    /** onDrawerClosed; the app's toggle overrides it to move the arrow. */
    @Override
    public void onDrawerClosed(View drawerView) {
    }

    public void setPosition(float position) {
        mSlider.setProgress(position);
    }

    /** The toolbar side of the toggle. */
    public static class Delegate {
        final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            setActionBarDescription(contentDescRes);
        }

        public boolean isNavigationVisible() {
            return true;
        }

        public void setActionBarDescription(int contentDescRes) {
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }
}
