// Stand-in for androidx.viewpager.widget.ViewPager (ViewPager, with its OnPageChangeListener and PageTransformer).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Keeps the current page and up to the offscreen limit on each side (see the contract at the top
 * of PagerAdapter), lays the pages side by side and scrolls to the current one. A horizontal swipe
 * of a quarter of the width moves one page, without animation.
 */
public class ViewPager extends ViewGroup {
    private PagerAdapter adapter;
    private int current;
    private int offscreenLimit = 1;
    private final TreeMap<Integer, Object> pages = new TreeMap<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PageTransformer transformer;
    private float downX;
    private float downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
            for (Integer position : pages.keySet()) {
                this.adapter.destroyItem(this, position, pages.get(position));
            }
            pages.clear();
        }
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Moves to the page and tells the listeners, unless it is already the current page. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && !pages.isEmpty()) {
            return;
        }
        boolean settle = isLaidOut();
        current = item;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            if (settle) {
                // The listeners hear of the change around an instant jump, with one onPageScrolled
                // at offset 0. The library animates the scroll and calls onPageScrolled for each
                // frame.
                listener.onPageScrollStateChanged(2);
            }
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
            if (settle) {
                listener.onPageScrollStateChanged(0);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenLimit = Math.max(1, limit);
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * reverseDrawingOrder is ignored here, while the library uses it to set the order in which
     * children are drawn.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        transformPages();
    }

    private void dataSetChanged() {
        for (Integer position : new ArrayList<>(pages.keySet())) {
            Object key = pages.get(position);
            // A new index from getItemPosition is handled here the same as POSITION_NONE, so the
            // page is destroyed, while the library moves such a page to the new index.
            if (adapter.getItemPosition(key) != PagerAdapter.POSITION_UNCHANGED) {
                adapter.destroyItem(this, position, key);
                pages.remove(position);
            }
        }
        int item = Math.max(0, Math.min(current, adapter.getCount() - 1));
        boolean moved = item != current;
        current = item;
        populate();
        // As in the library, the listeners hear of a page the change moved to.
        if (moved) {
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
                listener.onPageScrolled(item, 0f, 0);
            }
        }
    }

    /** Makes the pages in range (the current one first), drops the others, then lays them out. */
    private void populate() {
        int count = adapter == null ? 0 : adapter.getCount();
        int from = Math.max(0, current - offscreenLimit);
        int to = Math.min(count - 1, current + offscreenLimit);
        for (Integer position : new ArrayList<>(pages.keySet())) {
            if (position < from || position > to) {
                adapter.destroyItem(this, position, pages.remove(position));
            }
        }
        if (count > 0 && !pages.containsKey(current)) {
            pages.put(current, adapter.instantiateItem(this, current));
        }
        for (int position = from; position <= to; position++) {
            if (!pages.containsKey(position)) {
                pages.put(position, adapter.instantiateItem(this, position));
            }
        }
        if (count > 0) {
            adapter.setPrimaryItem(this, current, pages.get(current));
        }
        requestLayout();
        scrollTo(current * getWidth(), 0);
        transformPages();
    }

    /** The position of the page a child view shows, or the current position if none claims it. */
    private int positionOf(View child) {
        for (Integer position : pages.keySet()) {
            if (adapter.isViewFromObject(child, pages.get(position))) {
                return position;
            }
        }
        return current;
    }

    private void transformPages() {
        if (transformer != null && adapter != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Pages are transformed only with whole-page offsets after a jump, while the
                // library also calls transformPage with fractional positions as the pages scroll.
                transformer.transformPage(child, positionOf(child) - current);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = positionOf(child) * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(current * width, 0);
        transformPages();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // No drag follows the finger and no fling velocity counts here, while the library
            // scrolls with the touch and also settles by velocity.
            if (Math.abs(dx) > getWidth() / 4f) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
