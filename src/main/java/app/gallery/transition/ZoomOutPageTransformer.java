/*
 * Shrinks pages toward 85% scale as they move off centre, fades them, and shifts them toward the
 * centre to narrow the gap that scaling leaves. Pages more than one page away are made fully
 * transparent.
 */
package app.gallery.transition;

import android.view.View;

public class ZoomOutPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        v.setAlpha(0);
    }

    @Override
    public void transformLeft(View v, float position) {
        applyScale(v, position);
    }

    @Override
    public void transformRight(View v, float position) {
        applyScale(v, position);
    }

    public final void applyScale(View v, float position) {

        int pageW = v.getWidth();
        int pageH = v.getHeight();

        // The 0.85 floor is reached at |position| 0.15; example: position 0.1 gives scale 0.9.
        final float scale = Math.max(0.85f, 1 - Math.abs(position));
        final float vertMargin = pageH * (1 - scale) / 2;
        final float horzMargin = pageW * (1 - scale) / 2;

        // Example: a 1000 x 1600 page at scale 0.85 has horzMargin 75 and vertMargin 120, so a
        // left page moves 75 - 60 = 15 px right and a right page moves 15 px left.
        if (position < 0) {
            v.setTranslationX((horzMargin - vertMargin / 2));
        } else {
            v.setTranslationX((-horzMargin + vertMargin / 2));
        }
        v.setScaleX(scale);
        v.setScaleY(scale);

        // fades from 1.0 at full scale down to 0.65 at the minimum scale
        v.setAlpha(0.65f + (scale - 0.85f) / (1 - 0.85f) * (1 - 0.65f));
    }
}
