/*
 * Keeps the static SlideShowActivity.currentPosition equal to the selected page, and calls
 * showDetails on every scroll state change, idle included.
 */
package slideshow.listener;

import androidx.viewpager.widget.ViewPager;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

public class SlideShowPageListener implements ViewPager.OnPageChangeListener {
    public final SlideShowActivity activity;

    public SlideShowPageListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int scrollState) {
        activity.showDetails();
    }

    @Override
    public void onPageSelected(int position) {

        // SlideShowAdvancer returns to this page when an automatic show stops.
        SlideShowActivity.currentPosition = position;

    }
}
