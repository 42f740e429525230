/*
 * Full-screen callback that AdManager.AdLaunchCallback.onAdLoaded sets on the AdMob ad it has just
 * loaded. It reaches the manager, the activity and the intent through that load callback's fields,
 * and only its dismissal path moves the user on.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdFailedToShowFullScreenContent() and onAdDismissedFullScreenContent() drop
 * launchInterstitialAd. Only onAdDismissedFullScreenContent() then starts the held intent.
 */
public class AdLaunchCloseCallback extends FullScreenContentCallback {
    public final AdManager.AdLaunchCallback loadCallback;

    public AdLaunchCloseCallback(AdManager.AdLaunchCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        loadCallback.adManager.launchInterstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adManager.launchInterstitialAd = null;
        // The current activity is not finished, so it stays below the started screen.
        loadCallback.activity.startActivity(loadCallback.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
