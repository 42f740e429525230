package com.photo.gallery.album.effect.transformer;

import android.view.View;

import app.gallery.transition.BasePageTransformer;

/**
 * The current page slides off normally; the next one waits pinned beneath it and grows to full
 * size as it is revealed.
 */
public class ZoomStackPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformLeft(View v, float position) {
        v.setTranslationX(0);
        v.setScaleX(1);
        v.setScaleY(1);
    }

    @Override
    public void transformRight(View v, float position) {
        // Pinned in place like the stack effect, at scale 0.5 to 1 by how far it is revealed.
        final float scale = 1 - Math.abs(position) / 2;
        v.setTranslationX(-v.getWidth() * position);
        v.setScaleX(scale);
        v.setScaleY(scale);
    }
}
