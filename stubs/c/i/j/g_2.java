// Stand-in for androidx.core.view.MenuItemCompat.OnActionExpandListener (MenuItemCompat.OnActionExpandListener).
package c.i.j;

import android.view.MenuItem;

public interface g_2 {
    boolean onMenuItemActionExpand(MenuItem item);

    boolean onMenuItemActionCollapse(MenuItem item);
}
