/*
 * Handles the full-screen events of the interstitial that FinishingInterstitialLoadCallback shows,
 * and reaches the host manager, activity and intent through that callback. Failure to show and
 * dismissal both clear host.finishingInterstitialAd, so the manager keeps no spent ad; only
 * dismissal moves on to the intent.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Like AdLaunchCloseCallback, but onAdDismissedFullScreenContent() also finishes the launching
 * activity.
 * overridePendingTransition(0, 0) after finish() suppresses the exit animation.
 */
public class FinishingInterstitialCloseCallback extends FullScreenContentCallback {
    public final FinishingInterstitialLoadCallback loadCallback;

    public FinishingInterstitialCloseCallback(FinishingInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show starts no intent, so the user stays on this screen.
        loadCallback.host.finishingInterstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.host.finishingInterstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
        loadCallback.activity.finish();
        loadCallback.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
