package app.ads;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

/**
 * Same flow as FinishingInterstitialLoadCallback but without an intent: the user stays on activity.
 */
public class OverlayInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager host;
    public final Activity activity;

    public OverlayInterstitialLoadCallback(AdManager host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    // Called when an ad is loaded
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        host.overlayInterstitialAd = interstitialAd;

        if (interstitialAd != null) {

            host.loadingDialog.dismiss();
            host.overlayInterstitialAd.show(activity);
        }
        // Set the adapter full screen content callback
        // and listen to fullscreen events
        interstitialAd.setFullScreenContentCallback(new OverlayInterstitialCloseCallback(this));
    }
    // Called when an ad fails to load

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure, clears the pending ad and closes the dialog, then falls back to a StartApp
        // ad on the same activity.
        Objects.requireNonNull(host);
        Log.i("TAG:", loadAdError.getMessage());
        host.overlayInterstitialAd = null;
        host.loadingDialog.dismiss();
        StartAppAd.showAd(activity);


    }
}
