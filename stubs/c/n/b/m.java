// Stand-in for androidx.fragment.app.Fragment (Fragment).
package c.n.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of a screen whose view lives in a container of its activity. Its FragmentManager moves it
 * with the activity: onAttach (K), onCreateView (R), onViewCreated (r0), onStart (p0), onResume
 * (m0), onStop (q0).
 */
public class m {
    /** mCalled */
    public boolean F;
    /** the arguments */
    public Bundle g;

    c0 manager;
    ViewGroup container;
    View view;
    boolean attached;
    boolean detached;
    boolean hasMenu;
    boolean menuVisible = true;
    /** 0 no view, 1 view created, 2 started, 3 resumed */
    int state;

    /** getActivity */
    public Activity g() {
        return manager != null ? manager.activity : null;
    }

    /** getContext */
    public Context k() {
        return g();
    }

    /** onAttach */
    public void K(Context context) {
    }

    /** onCreateView */
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void r0(View view, Bundle savedInstanceState) {
    }

    /** onStart */
    public void p0() {
    }

    /** onResume */
    public void m0() {
        F = true;
    }

    /** onStop */
    public void q0() {
    }

    /** onCreateOptionsMenu */
    public void Q(Menu menu, MenuInflater inflater) {
    }

    /** onPrepareOptionsMenu */
    public void h0(Menu menu) {
    }

    /** setUserVisibleHint */
    public void J0(boolean isVisibleToUser) {
    }

    /** setHasOptionsMenu */
    public void E0(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (manager != null) {
            manager.activity.invalidateOptionsMenu();
        }
    }

    void createView() {
        view = R(LayoutInflater.from(manager.activity), container, null);
        if (view != null && container != null && view.getParent() == null) {
            container.addView(view);
        }
        if (view != null) {
            r0(view, null);
        }
    }

    void destroyView() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    /** Brings this fragment up or down to the given state, one step at a time. */
    void moveTo(int target) {
        if (!attached) {
            attached = true;
            K(manager.activity);
        }
        while (state < target) {
            state++;
            if (state == 1) {
                createView();
            } else if (state == 2) {
                p0();
            } else {
                m0();
            }
        }
        while (state > target) {
            if (state == 2) {
                q0();
            } else if (state == 1) {
                destroyView();
            }
            state--;
        }
    }
}
