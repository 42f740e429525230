/*
 * Gives a parallax effect by moving the image inside each page against the page's own offset. The
 * image moves by half the page's displacement, so it lags behind its frame. Only direct children
 * are searched, and pages that are not a ViewGroup, or that have no direct ImageView child, are
 * left unchanged.
 */
package app.gallery.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ParallaxPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformLeft(View v, float position) {
        translateImage(v, position);
    }

    @Override
    public void transformRight(View v, float position) {
        translateImage(v, position);
    }

    public final void translateImage(View v, float position) {
        ImageView imageView = null;

        if (v instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) v;
            // The loop keeps overwriting, so the last direct-child ImageView is the one that
            // moves; images nested deeper are ignored.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View view = viewGroup.getChildAt(i);
                if (view instanceof ImageView) {
                    imageView = (ImageView) view;
                }
            }

            if (imageView != null) {
                // Example: a 1000 px wide page at position 0.4 sets -200, pulling the image back
                // by half of the page's 400 px offset.
                imageView.setTranslationX(-v.getWidth() * position * 0.5f);
            }
        }
    }
}
