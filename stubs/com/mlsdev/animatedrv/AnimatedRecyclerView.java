// Stand-in for com.mlsdev.animatedrv.AnimatedRecyclerView (AnimatedRecyclerView): a RecyclerView; its
// layout animation comes from the layout.
package com.mlsdev.animatedrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AnimatedRecyclerView extends RecyclerView {
    public AnimatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
