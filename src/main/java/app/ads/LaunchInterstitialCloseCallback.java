package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Close callback of LaunchInterstitialLoadCallback's interstitial: both paths drop the ad, and only a dismissal
 * starts the held intent.
 */
public class LaunchInterstitialCloseCallback extends FullScreenContentCallback {
    public final LaunchInterstitialLoadCallback loadCallback;

    public LaunchInterstitialCloseCallback(LaunchInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        loadCallback.adManager.interstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adManager.interstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
