// Stand-in for com.futuremind.recyclerviewfastscroll.FastScroller (FastScroller): a plain view that
// keeps the list it scrolls; it draws no handle. While it is touched, its bubble shows the section
// title that the list's adapter (a SectionTitleProvider) gives for the row at the touch's height.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends LinearLayout {
    public RecyclerView recyclerView;
    public final TextView bubble;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        bubble.setVisibility(GONE);
        addView(bubble);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (event.getAction() == MotionEvent.ACTION_UP || count == 0 || !(adapter instanceof SectionTitleProvider)) {
            bubble.setVisibility(GONE);
        } else {
            int position = getHeight() == 0 ? 0 : Math.max(0, Math.min(count - 1, (int) (event.getY() * count / getHeight())));
            bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
            bubble.setVisibility(VISIBLE);
        }
        return true;
    }
}
