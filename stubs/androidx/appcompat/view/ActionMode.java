// Stand-in for androidx.appcompat.view.ActionMode (ActionMode).
package androidx.appcompat.view;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/** A contextual action bar, shown by the platform's action mode, that drives its Callback. */
public class ActionMode {
    /**
     * A concrete wrapper here, while the library's ActionMode is abstract and also offers title,
     * subtitle and tag.
     */
    android.view.ActionMode mode;

    /** Starts the platform action mode for the callback; null if the window shows none. */
    public static ActionMode start(Activity activity, final Callback callback) {
        final ActionMode supportMode = new ActionMode();
        android.view.ActionMode platformMode = activity.startActionMode(new android.view.ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                supportMode.mode = mode;
                return callback.onCreateActionMode(supportMode, menu);
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                return callback.onPrepareActionMode(supportMode, menu);
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                return callback.onActionItemClicked(supportMode, item);
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
                callback.onDestroyActionMode(supportMode);
            }
        });
        return platformMode != null ? supportMode : null;
    }

    public MenuInflater getMenuInflater() {
        return mode.getMenuInflater();
    }

    public void finish() {
        mode.finish();
    }

    public interface Callback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }
}
