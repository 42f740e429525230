package com.ralvolia.dengeplay.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * ProgressBar drawn vertically, filling from the bottom edge up.
 */
public class VerticalProgressBar extends ProgressBar {

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Rotate the canvas so the bar is drawn bottom to top
        canvas.rotate(-90);
        // After the turn, drawing x=0 lands on the bottom edge and x=height on the top. A 300 px
        // tall view draws across local x 0 to 300.
        canvas.translate(-getHeight(), 0);

        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Width and height are swapped to match the rotated drawing
        super.onSizeChanged(h, w, oldh, oldw);
    }
}
