// Stand-in for com.google.android.exoplayer2.ui.DefaultTimeBar (ExoPlayer UI): a view that keeps the
// position it is given; it draws nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DefaultTimeBar extends View {
    public long position;

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
