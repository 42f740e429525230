// Stand-in for androidx.fragment.app.FragmentManager (FragmentManager).
package androidx.fragment.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Keeps the fragments of one activity in step with its lifecycle and options menu. */
public class FragmentManager {
    final Activity activity;
    final List<Fragment> fragments = new ArrayList<>();
    /** 0 before the first start (no views yet) and after destroy, 1 stopped, 2 started, 3 resumed */
    int state;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    void add(Fragment fragment, ViewGroup container) {
        fragment.manager = this;
        fragment.container = container;
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        fragment.moveTo(state);
        activity.invalidateOptionsMenu();
    }

    void remove(Fragment fragment) {
        fragment.moveTo(0);
        fragments.remove(fragment);
        activity.invalidateOptionsMenu();
    }

    /** Called by the activity on each lifecycle step (onStart 2, onResume 3, onPause 2, onStop 1, onDestroy 0). */
    public void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (!fragment.detached) {
                fragment.moveTo(newState);
            }
        }
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment fragment : fragments) {
            if (fragment.hasMenu && fragment.menuVisible && fragment.state > 0) {
                fragment.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (Fragment fragment : fragments) {
            if (fragment.hasMenu && fragment.menuVisible && fragment.state > 0) {
                fragment.onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show;
    }
}
