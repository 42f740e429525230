// Stand-in for androidx.appcompat.app.AppCompatActivity (AppCompatActivity), with FragmentActivity's fragment hosting.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

/**
 * A platform activity whose toolbar becomes its action bar and whose fragments follow its
 * lifecycle and share its options menu.
 */
public class AppCompatActivity extends Activity {
    /**
     * Fragments are hosted here directly, whereas the library's class gets fragment hosting from
     * FragmentActivity.
     */
    FragmentManager fragments;

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(this);
        }
        return fragments;
    }

    public AppCompatDelegate getDelegate() {
        // Each call makes a new delegate, unlike the library, which creates one delegate per
        // activity and returns that same one every time.
        return new AppCompatDelegate(this);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() != null ? new ActionBar(getActionBar()) : null;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        return ActionMode.start(this, callback);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL && fragments != null) {
            show |= fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        }
        return show;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean show = super.onPreparePanel(featureId, view, menu);
        if (featureId == Window.FEATURE_OPTIONS_PANEL && fragments != null) {
            show |= fragments.dispatchPrepareOptionsMenu(menu);
        }
        return show;
    }

    @Override
    protected void onStart() {
        super.onStart();
        dispatchFragments(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        dispatchFragments(3);
    }

    @Override
    protected void onPause() {
        dispatchFragments(2);
        super.onPause();
    }

    @Override
    protected void onStop() {
        dispatchFragments(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dispatchFragments(0);
        super.onDestroy();
    }

    /** The manager exists from the first step, so a fragment added later starts at the activity's state. */
    void dispatchFragments(int state) {
        getSupportFragmentManager().dispatchState(state);
    }
}
