// Stand-in for com.alexvasilkov.gestures.views.GestureImageView (gesture views): an ImageView that keeps
// its zoom settings; no gestures are handled.
package com.alexvasilkov.gestures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alexvasilkov.gestures.GestureController;

public class GestureImageView extends ImageView {
    private final GestureController controller = new GestureController();

    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureController getController() {
        return controller;
    }
}
