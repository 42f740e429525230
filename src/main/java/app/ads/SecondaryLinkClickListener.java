/*
 * Click handler that opens AppConfig.secondaryLink through AppUtils.openLink with the activity it
 * was built with; the clicked view is never read.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

/**
 * Same as PrimaryLinkClickListener, but passes AppConfig.secondaryLink instead.
 */
public class SecondaryLinkClickListener implements View.OnClickListener {
    public final Activity activity;

    public SecondaryLinkClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        common.util.AppUtils.openLink(AppConfig.secondaryLink, activity);
    }
}
