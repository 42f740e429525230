package com.photo.gallery.album.effect.transformer;

import android.view.View;

import app.gallery.transition.BasePageTransformer;

/**
 * Pages grow out of the centre as they come in and shrink into it as they leave.
 */
public class ZoomCenterPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        v.setAlpha(0);
    }

    @Override
    public void transformLeft(View v, float position) {
        zoom(v, position);
    }

    @Override
    public void transformRight(View v, float position) {
        zoom(v, position);
    }

    public final void zoom(View v, float position) {
        // Scale 1 at the centre, 0 one page away; the page is held at the centre while it scales.
        final float scale = 1 - Math.abs(position);
        v.setPivotX(v.getWidth() / 2f);
        v.setPivotY(v.getHeight() / 2f);
        v.setTranslationX(-v.getWidth() * position);
        v.setScaleX(scale);
        v.setScaleY(scale);
        v.setAlpha(1);
    }
}
