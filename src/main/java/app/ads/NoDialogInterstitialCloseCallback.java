package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both close paths clear loadCallback.adManager.noDialogInterstitialAd.
 */
public class NoDialogInterstitialCloseCallback extends FullScreenContentCallback {

    public final NoDialogInterstitialLoadCallback loadCallback;

    public NoDialogInterstitialCloseCallback(NoDialogInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.adManager.noDialogInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adManager.noDialogInterstitialAd = null;

    }
}
