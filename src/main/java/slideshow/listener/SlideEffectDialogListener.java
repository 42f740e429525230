/*
 * Applies the slide transition picked in a list dialog to the activity's ViewPager and saves the
 * pick. The clicked index selects one of thirteen transformers, numbered 0 to 12. The same index
 * is stored under "slide_effect", so the stored number identifies the transformer. Any other index
 * changes nothing, but the dialog is still closed.
 */
package slideshow.listener;

import android.content.DialogInterface;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import app.gallery.transition.FadePageTransformer;
import app.gallery.transition.FlipPageTransformer;
import app.gallery.transition.CubePageTransformer;
import app.gallery.transition.ParallaxPageTransformer;
import app.gallery.transition.RotateDownPageTransformer;
import app.gallery.transition.SlideFadePageTransformer;
import app.gallery.transition.TranslationPageTransformer;
import app.gallery.transition.ZoomOutPageTransformer;
import com.photo.gallery.album.effect.transformer.DefaultPageTransformer;
import com.photo.gallery.album.effect.transformer.ZoomCenterPageTransformer;
import com.photo.gallery.album.effect.transformer.ZoomFadePageTransformer;
import com.photo.gallery.album.effect.transformer.ZoomStackPageTransformer;

import common.util.AppUtils;

public class SlideEffectDialogListener implements DialogInterface.OnClickListener {

    public final SlideShowActivity activity;

    public SlideEffectDialogListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    /**
     * which is the position of the clicked item in the dialog's list.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // Passing true for reverseDrawingOrder makes ViewPager draw pages in reverse
                // order. Every case except 12 uses it and builds a new transformer on each click.
                activity.viewPager.setPageTransformer(true, new DefaultPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 0);
                break;
            case 1:
                activity.viewPager.setPageTransformer(true, new FadePageTransformer());
                AppUtils.putInt(activity, "slide_effect", 1);
                break;
            case 2:
                activity.viewPager.setPageTransformer(true, new CubePageTransformer());
                AppUtils.putInt(activity, "slide_effect", 2);
                break;
            case 3:
                activity.viewPager.setPageTransformer(true, new SlideFadePageTransformer());
                AppUtils.putInt(activity, "slide_effect", 3);
                break;
            case 4:
                activity.viewPager.setPageTransformer(true, new FlipPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 4);
                break;
            case 5:
                activity.viewPager.setPageTransformer(true, new RotateDownPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 5);
                break;
            case 6:
                activity.viewPager.setPageTransformer(true, new ParallaxPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 6);
                break;
            case 7:
                activity.viewPager.setPageTransformer(true, new TranslationPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 7);
                break;
            case 8:
                activity.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 8);
                break;
            case 9:
                activity.viewPager.setPageTransformer(true, new ZoomCenterPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 9);
                break;
            case 10:
                activity.viewPager.setPageTransformer(true, new ZoomFadePageTransformer());
                AppUtils.putInt(activity, "slide_effect", 10);
                break;
            case 11:
                activity.viewPager.setPageTransformer(true, new ZoomStackPageTransformer());
                AppUtils.putInt(activity, "slide_effect", 11);
                break;
            case 12:
                // Index 12 reuses the activity's own pageTransformer instance and keeps the normal
                // drawing order.
                activity.viewPager.setPageTransformer(false, activity.pageTransformer);
                AppUtils.putInt(activity, "slide_effect", 12);
                break;

        }
        // The dialog is closed for every index, including one that matched no case.
        dialog.dismiss();
    }
}
