// Stand-in for androidx.viewpager.widget.PagerAdapter (PagerAdapter).
//
// Contract with androidx.viewpager.widget.ViewPager (fragment adapters such as FragmentPagerAdapter keep it too):
// - instantiateItem(container, position): puts the page's view into the container (directly,
//   or as the view of a fragment added to the container) and returns a key for the page;
// - isViewFromObject(view, key): tells which child view of the pager belongs to a key;
// - destroyItem(container, position, key): takes away a page the pager no longer keeps;
// - setPrimaryItem(container, position, key): called with the current page after each pass;
// - getItemPosition(key): after notifyDataSetChanged(), POSITION_UNCHANGED keeps a
//   page, any other answer (POSITION_NONE) has it destroyed and made again where needed;
// - getCount(), getPageTitle(position) (TabLayout.setupWithViewPager reads it).
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    /** Tells the attached ViewPager that notifyDataSetChanged() was called. */
    public final DataSetObservable observable = new DataSetObservable();

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract int getCount();

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }
}
