package com.photo.gallery.album.effect.transformer;

import android.view.View;

import app.gallery.transition.BasePageTransformer;

/**
 * Pages shrink and fade out while they slide away, and grow and fade in while they come.
 */
public class ZoomFadePageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        v.setAlpha(0);
    }

    @Override
    public void transformLeft(View v, float position) {
        zoomFade(v, position);
    }

    @Override
    public void transformRight(View v, float position) {
        zoomFade(v, position);
    }

    public final void zoomFade(View v, float position) {
        // Position ±0.5 gives scale 0.75 and alpha 0.5.
        final float scale = 1 - Math.abs(position) / 2;
        v.setScaleX(scale);
        v.setScaleY(scale);
        v.setAlpha(1 - Math.abs(position));
    }
}
