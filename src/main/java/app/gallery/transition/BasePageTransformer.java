/*
 * Sorts ViewPager's per-page transform calls into three position ranges, so each subclass supplies
 * only the visual effect. Position is the page's offset from the centred page, measured in page
 * widths: 0 is centred, -1 is one page to the left, 1 is one page to the right.
 */
package app.gallery.transition;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {

        if (position < -1.0f) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            transformOutOfRange(page, position);

        } else if (position <= 0.0f) {
            // [-1,0]
            transformLeft(page, position);

        } else if (position <= 1.0f) {
            // (0,1]
            transformRight(page, position);

        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            transformOutOfRange(page, position);
        }

    }

    public abstract void transformOutOfRange(View v, float position);

    /**
     * Gets positions in [-1, 0]: the page to the left of centre, or the centred page itself.
     */
    public abstract void transformLeft(View v, float position);

    /**
     * Gets positions in (0, 1]; a position of exactly 0 never reaches this method.
     */
    public abstract void transformRight(View v, float position);
}
