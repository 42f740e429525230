/*
 * Reacts to AdMob load events by making views under rootView visible. This listener never hides a
 * view, so a view it has shown stays visible, and closed, clicked and opened events change
 * nothing.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class LayoutRevealCallback extends AdListener {
    public final View rootView;
    public final int primaryLayoutId;
    public final int secondaryLayoutId;

    public LayoutRevealCallback(AdManager adManager, View rootView, int primaryLayoutId, int secondaryLayoutId) {
        this.rootView = rootView;
        this.primaryLayoutId = primaryLayoutId;
        this.secondaryLayoutId = secondaryLayoutId;
    }

    /**
     * onAdLoaded() reveals primaryLayoutId and onAdFailedToLoad() reveals secondaryLayoutId. Both ids must name
     * LinearLayouts, or the cast throws.
     */
    @Override
    public void onAdLoaded() {
        rootView.findViewById(primaryLayoutId).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError m) {
        // Both ids are resolved under rootView when the callback fires, so the views must exist by
        // then; a missing id gives null and a NullPointerException.
        rootView.findViewById(secondaryLayoutId).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }
}
