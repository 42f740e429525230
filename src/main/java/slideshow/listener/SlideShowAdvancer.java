package slideshow.listener;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

import common.util.AppUtils;

/**
 * Shows page position[0], then reposts itself after "slide_transform_time" milliseconds. A missing
 * setting reads as 1000, the value the interval dialog stores when none was chosen.
 */
public class SlideShowAdvancer implements Runnable {
    public final SlideShowActivity activity;
    public final int[] position;

    public SlideShowAdvancer(SlideShowActivity activity, int[] position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (activity.autoSlideRunning) {
            activity.viewPager.setCurrentItem(position[0]);

            // With a null mediaList nothing is reposted, so the show halts on this page while
            // autoSlideRunning stays true.
            if (SlideShowActivity.mediaList != null) {
                // The last page stops the slide show; the next run restores the current page
                if (position[0] == SlideShowActivity.mediaList.size() - 1) {
                    activity.autoSlideRunning = false;
                    activity.handler.postDelayed(this, AppUtils.getInt(activity, "slide_transform_time", 1000));
                    ++position[0];
                } else {
                    activity.handler.postDelayed(this, AppUtils.getInt(activity, "slide_transform_time", 1000));
                    ++position[0];
                }
            }
        } else {
            activity.autoSlideRunning = false;
            // Removes any pending posts of the advancer before the page is restored.
            activity.handler.removeCallbacks(activity.slideShowRunnable);
            activity.viewPager.setCurrentItem(SlideShowActivity.currentPosition);
        }
    }
}
