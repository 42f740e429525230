// Stand-in for androidx.fragment.app.Fragment (Fragment).
package androidx.fragment.app;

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
 * with the activity: onAttach, onCreateView, onViewCreated, onStart, onResume, onStop.
 */
public class Fragment {
    public boolean mCalled;
    /** the arguments */
    public Bundle mArguments;

    FragmentManager manager;
    ViewGroup container;
    View view;
    boolean attached;
    boolean detached;
    boolean hasMenu;
    boolean menuVisible = true;
    /** 0 no view, 1 view created, 2 started, 3 resumed */
    int state;

    public Activity getActivity() {
        return manager != null ? manager.activity : null;
    }

    public Context getContext() {
        return getActivity();
    }

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * Unlike the library, onStart and onStop here leave mCalled unset, and only onResume sets it.
     */
    public void onStart() {
    }

    public void onResume() {
        mCalled = true;
    }

    public void onStop() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (manager != null) {
            manager.activity.invalidateOptionsMenu();
        }
    }

    void createView() {
        view = onCreateView(LayoutInflater.from(manager.activity), container, null);
        if (view != null && container != null && view.getParent() == null) {
            container.addView(view);
        }
        if (view != null) {
            onViewCreated(view, null);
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
            onAttach(manager.activity);
        }
        while (state < target) {
            state++;
            if (state == 1) {
                createView();
            } else if (state == 2) {
                onStart();
            } else {
                onResume();
            }
        }
        // Going down calls only onStop and then removes the view, without the library's onPause,
        // onDestroyView, onDestroy or onDetach calls.
        while (state > target) {
            if (state == 2) {
                onStop();
            } else if (state == 1) {
                destroyView();
            }
            state--;
        }
    }
}
