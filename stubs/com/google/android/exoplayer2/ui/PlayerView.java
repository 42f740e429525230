// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer UI): a frame that keeps its player
// and its controller h (i = showController, d = hideController), a PlayerControlView child from the
// layout when it has one, and its resize mode (AspectRatioFrameLayout's RESIZE_MODE_FIT 0, FILL 3);
// it renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.j.b.a.q0;

public class PlayerView extends FrameLayout {
    public PlayerControlView h;
    public q0 player;
    public boolean useController = true;
    public int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        h = new PlayerControlView(context);
        h.setVisibility(GONE);
        addView(h, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            if (getChildAt(k) instanceof PlayerControlView && getChildAt(k) != h) {
                PlayerControlView controller = (PlayerControlView) getChildAt(k);
                removeView(h);
                h = controller;
                h.setVisibility(GONE);
                return;
            }
        }
    }

    public void setPlayer(q0 player) {
        this.player = player;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) d();
    }

    public void i() {
        if (useController) h.setVisibility(VISIBLE);
    }

    public void d() {
        h.setVisibility(GONE);
    }
}
