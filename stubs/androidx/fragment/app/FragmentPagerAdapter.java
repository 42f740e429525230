// Stand-in for androidx.fragment.app.FragmentPagerAdapter (FragmentPagerAdapter).
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages that are fragments: each position's fragment is made once by m(int) and its view is put
 * into the pager while the pager keeps the page. Only the current page's fragment is visible to the
 * user and adds to the options menu.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager manager;
    final SparseArray<Fragment> made = new SparseArray<>();
    Fragment primary;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.manager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = made.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            made.put(position, fragment);
        }
        if (fragment != primary) {
            fragment.menuVisible = false;
            fragment.setUserVisibleHint(false);
        }
        fragment.detached = false;
        manager.add(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        fragment.detached = true;
        fragment.moveTo(0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).view == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primary) {
            if (primary != null) {
                primary.menuVisible = false;
                primary.setUserVisibleHint(false);
            }
            fragment.menuVisible = true;
            fragment.setUserVisibleHint(true);
            primary = fragment;
            manager.activity.invalidateOptionsMenu();
        }
    }
}
