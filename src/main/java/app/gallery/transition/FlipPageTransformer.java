/*
 * Cancels the pager's sliding with an equal and opposite translation, so pages stay in place while
 * turning 180 degrees per page of offset about the Y axis. Each page is hidden once it passes half
 * a turn.
 */
package app.gallery.transition;

import android.view.View;

public class FlipPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformLeft(View v, float position) {
        v.setTranslationX(-v.getWidth() * position);
        v.setRotationY(180 * position);
        // At -0.5 the page is edge-on at -90 degrees; past that point its mirrored back would face
        // the viewer, so it is hidden.
        v.setVisibility(position > -0.5 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void transformRight(View v, float position) {
        v.setTranslationX(-v.getWidth() * position);
        v.setRotationY(180 * position);
        v.setVisibility(position < 0.5 ? View.VISIBLE : View.INVISIBLE);

    }
}
