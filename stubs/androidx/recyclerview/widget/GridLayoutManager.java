// Stand-in for androidx.recyclerview.widget.GridLayoutManager (GridLayoutManager).
package androidx.recyclerview.widget;

import android.content.Context;

/** A vertical grid of spanCount columns. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
