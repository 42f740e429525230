/*
 * Holds pages in place by cancelling the scroll translation and cross-fades them linearly: alpha 1
 * when centred, 0 one page away.
 */
package app.gallery.transition;

import android.view.View;

public class SlideFadePageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformLeft(View v, float position) {
        v.setTranslationX(-v.getWidth() * position);
        // Example: position -0.25 gives alpha 0.75.
        v.setAlpha(position + 1);

    }

    @Override
    public void transformRight(View v, float position) {
        v.setTranslationX(-v.getWidth() * position);
        v.setAlpha(1 - position);

    }
}
