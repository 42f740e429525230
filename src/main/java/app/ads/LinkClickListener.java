package app.ads;

import android.app.Activity;
import android.view.View;

/**
 * Same as ActivityLaunchClickListener, but passes AppConfig.secondaryLink instead.
 */
public class LinkClickListener implements View.OnClickListener {
    public final Activity activity;

    public LinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        common.util.AppUtils.openLink(AppConfig.secondaryLink, activity);
    }
}
