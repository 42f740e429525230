// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (LinearLayoutManager).
package androidx.recyclerview.widget;

import android.content.Context;

/** A vertical list: one row per item. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
