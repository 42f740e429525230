/*
 * Only the page to the right of centre is held in place by an opposite translation. The centred
 * page slides away to the left while the next page stays fixed.
 */
package app.gallery.transition;

import android.view.View;

public class TranslationPageTransformer extends BasePageTransformer {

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
        v.setTranslationX(-v.getWidth() * position);
    }
}
