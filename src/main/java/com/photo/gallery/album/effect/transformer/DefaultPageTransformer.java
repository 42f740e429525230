package com.photo.gallery.album.effect.transformer;

import android.view.View;

import app.gallery.transition.BasePageTransformer;

/**
 * Plain sliding: pages move with the pager and are not changed.
 */
public class DefaultPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformLeft(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformRight(View v, float position) {
        //Nothing to do here.
    }
}
