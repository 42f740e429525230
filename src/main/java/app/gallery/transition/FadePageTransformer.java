/*
 * Fades pages by their distance from centre: alpha 1 when centred, 0.5 one page away, and 0 beyond
 * that.
 */
package app.gallery.transition;

import android.view.View;

public class FadePageTransformer extends BasePageTransformer {

    @Override
    public void transformOutOfRange(View v, float position) {
        v.setAlpha(0);
    }

    @Override
    public void transformLeft(View v, float position) {
        // Example: position -0.4 gives 0.6 * 0.5 + 0.5 = 0.8.
        v.setAlpha((position + 1) * 0.5f + 0.5f);
    }

    @Override
    public void transformRight(View v, float position) {
        v.setAlpha((1 - position) * 0.5f + 0.5f);
    }
}
