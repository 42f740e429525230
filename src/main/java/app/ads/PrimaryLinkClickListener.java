package app.ads;

import android.app.Activity;
import android.view.View;

/**
 * Click handler that passes AppConfig.primaryLink and the held activity to AppUtils.openLink. The clicked view is
 * ignored.
 */
public class PrimaryLinkClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrimaryLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        common.util.AppUtils.openLink(AppConfig.primaryLink, activity);
    }
}
