/*
 * Closes the activity's slide show dialog when the view it is attached to is clicked.
 */
package slideshow.listener;

import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.SlideShowActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final SlideShowActivity activity;

    public DismissDialogListener(SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.slideShowDialog.dismiss();
    }
}
