/*
 * Full-screen callback for the back-button AdMob flow, set by
 * BackInterstitialLoadCallback.onAdLoaded. It reaches the manager and the activity through that
 * load callback's fields. When the user closes the ad, it finishes the screen being left.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public  class BackInterstitialCloseCallback extends FullScreenContentCallback {

    public final BackInterstitialLoadCallback loadCallback;

    public BackInterstitialCloseCallback(BackInterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    /**
     * Drops the stored ad and finishes the activity; onAdFailedToShowFullScreenContent() below
     * drops it without finishing.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adManager.interstitialAd = null;
        loadCallback.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.adManager.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
