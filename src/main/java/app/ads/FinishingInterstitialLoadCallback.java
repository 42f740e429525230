/*
 * Receives the result of loading an interstitial ad for the AdManager host, and either outcome
 * closes the host's loading dialog. When the ad loads, it is stored on the host and shown over the
 * activity. When loading fails, the stored ad is cleared, the intent is started, the activity
 * finishes without a transition animation, and a StartApp ad is shown instead.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public class FinishingInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager host;
    public final Activity activity;
    public final Intent intent;

    public FinishingInterstitialLoadCallback(AdManager host, Activity activity, Intent intent) {
        this.host = host;
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        host.finishingInterstitialAd = interstitialAd;

        if (interstitialAd != null) {

            host.loadingDialog.dismiss();
            host.finishingInterstitialAd.show(activity);
        }
        // Set the adapter full screen content callback
        // and listen to fullscreen events
        interstitialAd.setFullScreenContentCallback(new FinishingInterstitialCloseCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Objects.requireNonNull(host);
        Log.i("TAG:", loadAdError.getMessage());
        host.finishingInterstitialAd = null;
        host.loadingDialog.dismiss();
        activity.startActivity(intent);
        activity.finish();
        // Passing 0, 0 turns off the enter and exit animations for the switch to the new activity.
        activity.overridePendingTransition(0, 0);
        StartAppAd.showAd(activity);


    }
}
