// Stand-in for androidx.fragment.app.FragmentPagerAdapter (FragmentPagerAdapter).
package c.n.b;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import c.b0.a.a_2;

/**
 * Pages that are fragments: each position's fragment is made once by m(int) and its view is put
 * into the pager while the pager keeps the page. Only the current page's fragment is visible to the
 * user and adds to the options menu.
 */
public abstract class h0 extends a_2 {
    final c0 manager;
    final SparseArray<m> made = new SparseArray<>();
    m primary;

    public h0(c0 fm) {
        this.manager = fm;
    }

    /** getItem */
    public abstract m m(int position);

    @Override
    public Object f(ViewGroup container, int position) {
        m fragment = made.get(position);
        if (fragment == null) {
            fragment = m(position);
            made.put(position, fragment);
        }
        if (fragment != primary) {
            fragment.menuVisible = false;
            fragment.J0(false);
        }
        fragment.detached = false;
        manager.add(fragment, container);
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        m fragment = (m) object;
        fragment.detached = true;
        fragment.moveTo(0);
    }

    @Override
    public boolean g(View view, Object object) {
        return ((m) object).view == view;
    }

    @Override
    public void l(ViewGroup container, int position, Object object) {
        m fragment = (m) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.menuVisible = false;
                primary.J0(false);
            }
            fragment.menuVisible = true;
            fragment.J0(true);
            primary = fragment;
            manager.activity.invalidateOptionsMenu();
        }
    }
}
