// Stand-in for androidx.viewpager.widget.PagerAdapter (PagerAdapter, under its obfuscated name).
//
// Contract with androidx.viewpager.widget.ViewPager (fragment adapters such as c.n.b.h0 keep it too):
// - f(container, position) = instantiateItem: puts the page's view into the container (directly,
//   or as the view of a fragment added to the container) and returns a key for the page;
// - g(view, key) = isViewFromObject: tells which child view of the pager belongs to a key;
// - a(container, position, key) = destroyItem: takes away a page the pager no longer keeps;
// - l(container, position, key) = setPrimaryItem: called with the current page after each pass;
// - d(key) = getItemPosition: after h() (notifyDataSetChanged), -1 (POSITION_UNCHANGED) keeps a
//   page, any other answer (-2 = POSITION_NONE) has it destroyed and made again where needed;
// - c() = getCount, e(position) = getPageTitle (TabLayout.setupWithViewPager reads it).
package c.b0.a;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** Tells the attached ViewPager that h() was called. */
    public final DataSetObservable observable = new DataSetObservable();

    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public abstract int c();

    public int d(Object object) {
        return -1;
    }

    public CharSequence e(int position) {
        return null;
    }

    public Object f(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public abstract boolean g(View view, Object object);

    public void h() {
        observable.notifyChanged();
    }

    public void l(ViewGroup container, int position, Object object) {
    }
}
