package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class SecondaryCloseCallback extends FullScreenContentCallback {

    public final AdManager.SecondaryLoadCallback loadCallback;

    public SecondaryCloseCallback(AdManager.SecondaryLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    /**
     * The same as BackInterstitialCloseCallback, but for the secondary ad: onAdDismissedFullScreenContent()
     * clears it and finishes the activity, onAdFailedToShowFullScreenContent() only clears it.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.adManager.secondaryInterstitialAd = null;
        loadCallback.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.adManager.secondaryInterstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }
}
