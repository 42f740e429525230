// Stand-in for androidx.appcompat.app.AppCompatDelegate (AppCompatDelegate).
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Concrete here, while the library's class is abstract.
 */
public class AppCompatDelegate {
    final Activity activity;

    public AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }
}
