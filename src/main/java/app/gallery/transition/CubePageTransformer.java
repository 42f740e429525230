/*
 * Turns pages about their shared edge like the faces of a cube, 90 degrees per page of offset.
 * Out-of-range pages are left untouched.
 */
package app.gallery.transition;

import android.view.View;

public class CubePageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        //Nothing to do here.
    }

    @Override
    public void transformLeft(View v, float position) {
        // Hinging on the right edge keeps the left page joined to the page entering from the
        // right; at -0.5 it has turned -45 degrees.
        v.setPivotX(v.getMeasuredWidth());
        v.setPivotY(v.getMeasuredHeight() * 0.5f);
        v.setRotationY(90f * position);

    }

    @Override
    public void transformRight(View v, float position) {
        v.setPivotX(0);
        v.setPivotY(v.getMeasuredHeight() * 0.5f);
        v.setRotationY(90f * position);

    }
}
