// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (ActionBarDrawerToggle), used with a Toolbar.
package c.b.c;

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
public class c_2 implements DrawerLayout.d_2 {
    public final Delegate a;
    public final DrawerLayout b;
    public final c.b.e.a.d_2 c;
    /** whether the drawer indicator is shown */
    public boolean e = true;
    /** open and close content descriptions */
    public final int f;
    public final int g;
    /** set once the missing-navigation-icon warning was logged */
    public boolean h;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.a = new Delegate(toolbar);
        this.b = drawerLayout;
        this.c = new c.b.e.a.d_2(toolbar.getContext());
        this.f = openDrawerContentDescRes;
        this.g = closeDrawerContentDescRes;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View drawer = b.d(Gravity.START);
                if (e && drawer != null) {
                    if (b.m(drawer)) {
                        b.closeDrawer(drawer);
                    } else {
                        b.openDrawer(drawer);
                    }
                }
            }
        });
    }

    /** onDrawerOpened; the app's toggle overrides it to move the arrow. */
    @Override
    public void c(View drawerView) {
    }

    /** onDrawerClosed; the app's toggle overrides it to move the arrow. */
    @Override
    public void d(View drawerView) {
    }

    /** setPosition */
    public void e(float position) {
        c.setProgress(position);
    }

    /** The toolbar side of the toggle. */
    public static class Delegate {
        final Toolbar toolbar;

        public Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** setActionBarUpIndicator */
        public void a(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            d(contentDescRes);
        }

        /** isNavigationVisible */
        public boolean b() {
            return true;
        }

        /** setActionBarDescription */
        public void d(int contentDescRes) {
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(null);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }
    }
}
