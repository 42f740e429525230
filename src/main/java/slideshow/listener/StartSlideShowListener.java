package slideshow.listener;

import android.os.Handler;
import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

public class StartSlideShowListener implements View.OnClickListener {

    public final SlideShowActivity activity;

    public StartSlideShowListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.slideShowDialog.dismiss();
        activity.autoSlideRunning = true;
        activity.bottomMenu.setVisibility(View.GONE);
        activity.toolbar.setVisibility(View.GONE);

        activity.controlsHidden = true;
        activity.handler = new Handler();
        // A one-element array lets SlideShowAdvancer advance the position between runs.
        final int[] position = {activity.viewPager.getCurrentItem()};
        // The first advance runs after 200 ms. The runnable is kept in slideShowRunnable so it
        // can be removed when the show stops.
        activity.handler.postDelayed(activity.slideShowRunnable = new SlideShowAdvancer(activity, position), 200);
    }
}
