// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer UI): a frame that keeps its player
// and its controller (a PlayerControlView child from the layout when it has one), and its
// resize mode (AspectRatioFrameLayout's RESIZE_MODE_FIT 0, FILL 3); it renders nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerView extends FrameLayout {
    public PlayerControlView controller;
    public SimpleExoPlayer player;
    public boolean useController = true;
    public int resizeMode;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new PlayerControlView(context);
        controller.setVisibility(GONE);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            if (getChildAt(k) instanceof PlayerControlView && getChildAt(k) != controller) {
                PlayerControlView layoutController = (PlayerControlView) getChildAt(k);
                removeView(controller);
                controller = layoutController;
                controller.setVisibility(GONE);
                return;
            }
        }
    }

    /**
     * Only keeps the player: no video surface or listener is attached, unlike ExoPlayer's
     * PlayerView.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    /**
     * Stored only, with no layout change.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) hideController();
    }

    /**
     * Shows the overlay with no timeout to hide it, unlike ExoPlayer's default.
     */
    public void showController() {
        if (useController) controller.setVisibility(VISIBLE);
    }

    public void hideController() {
        controller.setVisibility(GONE);
    }
}
