// Stand-in for the listener wrapper androidx.core.view.MenuItemCompat.setOnActionExpandListener makes (MenuItemCompat).
package c.i.j;

import android.view.MenuItem;

public class f_2 implements MenuItem.OnActionExpandListener {
    public final g_2 a;

    public f_2(g_2 listener) {
        this.a = listener;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return a.onMenuItemActionExpand(item);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return a.onMenuItemActionCollapse(item);
    }
}
