// Stand-in for androidx.fragment.app.Fragment (Fragment) under its real member names; the same class as c.n.b.m.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/** Routes the lifecycle calls of c.n.b.m to the real names its subclasses override. */
public class Fragment extends c.n.b.m {
    public Activity getActivity() {
        return g();
    }

    public void onAttach(Context context) {
        super.K(context);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.R(inflater, container, savedInstanceState);
    }

    public void onResume() {
        super.m0();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.J0(isVisibleToUser);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        E0(hasMenu);
    }

    @Override
    public void K(Context context) {
        onAttach(context);
    }

    @Override
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void m0() {
        onResume();
    }

    @Override
    public void Q(Menu menu, MenuInflater inflater) {
        onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void h0(Menu menu) {
        onPrepareOptionsMenu(menu);
    }

    @Override
    public void J0(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }
}
