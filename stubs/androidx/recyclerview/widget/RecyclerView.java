// Stand-in for androidx.recyclerview.widget.RecyclerView (RecyclerView, with its Adapter, ViewHolder
// and LayoutManager).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one row per adapter item, in columns as its layout manager says (one column for a
 * LinearLayoutManager). All rows are created at once; nothing is recycled. Holders are kept by
 * position and rebound when the adapter reports a change; a holder is made anew only when the
 * item's view type differs or the position is new.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private boolean rebuilding;
    private boolean dirty;
    private final Runnable pendingRebuild = this::rebuild;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        // As in the library, the adapter is first asked for its items at the next layout, so a
        // caller may fill it right after setting it.
        post(pendingRebuild);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /**
     * This stub ignores the flag, while the library uses a fixed size to let adapter changes skip
     * a layout request on the RecyclerView itself.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Creates or rebinds a holder for every item; a change reported meanwhile runs it again. A
     * rebuild that runs before the posted one takes its place, so each row is bound once.
     */
    private void rebuild() {
        removeCallbacks(pendingRebuild);
        if (rebuilding) {
            dirty = true;
            return;
        }
        rebuilding = true;
        try {
            do {
                dirty = false;
                int count = adapter == null ? 0 : adapter.getItemCount();
                while (holders.size() > count) {
                    removeView(holders.remove(holders.size() - 1).itemView);
                }
                for (int i = 0; i < count; i++) {
                    int type = adapter.getItemViewType(i);
                    ViewHolder holder = i < holders.size() ? holders.get(i) : null;
                    if (holder == null || holder.viewType != type) {
                        if (holder != null) {
                            removeView(holder.itemView);
                        }
                        holder = adapter.onCreateViewHolder(this, type);
                        holder.viewType = type;
                        if (i < holders.size()) {
                            holders.set(i, holder);
                        } else {
                            holders.add(holder);
                        }
                        addView(holder.itemView, i);
                    }
                    holder.adapterPosition = i;
                    adapter.onBindViewHolder(holder, i);
                }
            } while (dirty);
        } finally {
            rebuilding = false;
        }
        requestLayout();
        invalidate();
    }

    private int columns() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = columns();
        int columnSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / span), MeasureSpec.EXACTLY);
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int horizontal = lp.leftMargin + lp.rightMargin;
            int vertical = lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(columnSpec, horizontal, lp.width),
                    getChildMeasureSpec(unbounded, vertical, lp.height));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
            if (i % span == span - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = columns();
        int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + (i % span) * columnWidth + lp.leftMargin;
            child.layout(left, top + lp.topMargin, left + child.getMeasuredWidth(),
                    top + lp.topMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (i % span == span - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** The adapter's change observable; {@code notifyChanged()} tells every attached RecyclerView to rebind. */
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /**
         * Each attached view rebinds at once, inside this call, while the library only marks its
         * data as changed and rebinds at its next layout pass.
         */
        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int adapterPosition = -1;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return adapterPosition;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
    }
}
