// Stand-in for androidx.fragment.app.FragmentManager (FragmentManager).
package c.n.b;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Keeps the fragments of one activity in step with its lifecycle and options menu. */
public class c0 {
    final Activity activity;
    final List<m> fragments = new ArrayList<>();
    /** 0 before the first start (no views yet) and after destroy, 1 stopped, 2 started, 3 resumed */
    int state;

    public c0(Activity activity) {
        this.activity = activity;
    }

    void add(m fragment, ViewGroup container) {
        fragment.manager = this;
        fragment.container = container;
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
        fragment.moveTo(state);
        activity.invalidateOptionsMenu();
    }

    void remove(m fragment) {
        fragment.moveTo(0);
        fragments.remove(fragment);
        activity.invalidateOptionsMenu();
    }

    /** Called by the activity on each lifecycle step (onStart 2, onResume 3, onPause 2, onStop 1, onDestroy 0). */
    public void dispatchState(int newState) {
        state = newState;
        for (m fragment : new ArrayList<>(fragments)) {
            if (!fragment.detached) {
                fragment.moveTo(newState);
            }
        }
    }

    public boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (m fragment : fragments) {
            if (fragment.hasMenu && fragment.menuVisible && fragment.state > 0) {
                fragment.Q(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    public boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (m fragment : fragments) {
            if (fragment.hasMenu && fragment.menuVisible && fragment.state > 0) {
                fragment.h0(menu);
                show = true;
            }
        }
        return show;
    }
}
