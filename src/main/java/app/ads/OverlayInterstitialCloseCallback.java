/*
 * Handles the full-screen events of the interstitial that OverlayInterstitialLoadCallback shows
 * over its activity. Failure to show and dismissal each only clear host.overlayInterstitialAd. No
 * screen is started or finished, so the user stays where the ad appeared.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class OverlayInterstitialCloseCallback extends FullScreenContentCallback {

    public final OverlayInterstitialLoadCallback loadCallback;
    public OverlayInterstitialCloseCallback(OverlayInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.host.overlayInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.host.overlayInterstitialAd = null;
    }
}
