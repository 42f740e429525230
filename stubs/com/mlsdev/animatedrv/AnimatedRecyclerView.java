// Stand-in for com.mlsdev.animatedrv.AnimatedRecyclerView (AnimatedRecyclerView): a RecyclerView; its
// layout animation comes from the layout, and a layout's gridLayoutManagerColumns attribute makes it
// a grid of that many columns.
package com.mlsdev.animatedrv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("gridLayoutManagerColumns", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
            int columns = values.getInt(0, 0);
            values.recycle();
            if (columns > 0) {
                setLayoutManager(new GridLayoutManager(context, columns));
            }
        }
    }
}
