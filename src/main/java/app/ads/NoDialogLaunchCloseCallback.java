package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the pending fullscreen ad when it closes.
 */
public class NoDialogLaunchCloseCallback extends FullScreenContentCallback {

    public final NoDialogLaunchLoadCallback loadCallback;

    public NoDialogLaunchCloseCallback(NoDialogLaunchLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        loadCallback.adManager.noDialogFinishingInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only dismissal moves on to loadCallback.intent. When the ad fails to show, the current
        // activity stays as it is.
        loadCallback.adManager.noDialogFinishingInterstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
        loadCallback.activity.finish();
        loadCallback.activity.overridePendingTransition(0, 0);




    }
}
