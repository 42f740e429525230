// Stand-in for androidx.core.view.MenuItemCompat: its OnActionExpandListener, and the platform listener
// that its setOnActionExpandListener wraps one in.
package androidx.core.view;

import android.view.MenuItem;

public class MenuItemCompat {
    public interface OnActionExpandListener {
        boolean onMenuItemActionExpand(MenuItem item);

        boolean onMenuItemActionCollapse(MenuItem item);
    }

    public static class OnActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
        public final OnActionExpandListener listener;

        public OnActionExpandListenerWrapper(OnActionExpandListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return listener.onMenuItemActionExpand(item);
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            return listener.onMenuItemActionCollapse(item);
        }
    }
}
