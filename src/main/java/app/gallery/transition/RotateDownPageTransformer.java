/*
 * Tilts pages about their bottom-centre point, 15 degrees per page of offset on both sides.
 * Out-of-range pages are set back upright, so a tilt from an earlier frame does not stay on them.
 */
package app.gallery.transition;

import android.view.View;

public class RotateDownPageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        v.setPivotX(v.getMeasuredWidth() * 0.5f);
        v.setPivotY(v.getMeasuredHeight());
        v.setRotation(0);
    }

    @Override
    public void transformLeft(View v, float position) {
        v.setPivotX(v.getMeasuredWidth() * 0.5f);
        v.setPivotY(v.getMeasuredHeight());
        // Example: position -0.6 gives -9 degrees; one full page away gives 15 degrees.
        v.setRotation(15 * position);
    }

    @Override
    public void transformRight(View v, float position) {
        transformLeft(v, position);
    }
}
