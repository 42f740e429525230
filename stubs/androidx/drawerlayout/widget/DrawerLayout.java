// Stand-in for androidx.drawerlayout.widget.DrawerLayout (DrawerLayout; obfuscated members: field `u` =
// the DrawerListeners, `d(int)` = findDrawerWithGravity, `m(View)` = isDrawerOpen, `c(boolean)` =
// closeDrawers, `d_2` = DrawerListener).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A FrameLayout whose children with a start/end layout_gravity are drawers. A drawer is shown
 * (VISIBLE, over the content) while open and GONE while closed; the listeners hear both.
 */
public class DrawerLayout extends FrameLayout {
    public List<d_2> u;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int side(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) {
            return 0;
        }
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        int side = side(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(GONE);
        }
    }

    public View d(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    public boolean m(View drawer) {
        return isDrawer(drawer) && drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        if (!m(drawer)) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            for (d_2 listener : u == null ? new ArrayList<d_2>() : new ArrayList<>(u)) {
                listener.c(drawer);
            }
        }
    }

    public void closeDrawer(View drawer) {
        if (m(drawer)) {
            drawer.setVisibility(GONE);
            for (d_2 listener : u == null ? new ArrayList<d_2>() : new ArrayList<>(u)) {
                listener.d(drawer);
            }
        }
    }

    /** Closes every open drawer (none is ever only peeking here). */
    public void c(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            closeDrawer(getChildAt(i));
        }
    }

    /** DrawerListener: c = onDrawerOpened, d = onDrawerClosed. */
    public interface d_2 {
        void c(View drawerView);

        void d(View drawerView);
    }
}
