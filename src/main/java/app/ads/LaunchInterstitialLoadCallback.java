/*
 * Runs the same launch flow for a Google AdMob interstitial. A loaded ad is stored in
 * adManager.interstitialAd, the loading dialog is dismissed and the ad is shown over activity. A
 * failed load clears that field, dismisses the dialog, starts the intent and falls back to a
 * StartApp ad.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class LaunchInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public LaunchInterstitialLoadCallback(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored on the shared manager, and onAdDismissedFullScreenContent() resets it to null again.
        adManager.interstitialAd = interstitialAd;
        if (adManager.interstitialAd != null) {
            adManager.loadingDialog.dismiss();
            adManager.interstitialAd.show(activity);
        }
        // The close callback receives this object, so it can reach the same adManager, activity
        // and intent.
        interstitialAd.setFullScreenContentCallback(new LaunchInterstitialCloseCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Objects.requireNonNull(adManager);
        Log.i("TAG:", adError.getMessage());
        // After a failed load, adManager.interstitialAd is null whatever it held before, so no
        // earlier ad remains on the shared manager.
        adManager.interstitialAd = null;
        adManager.loadingDialog.dismiss();
        activity.startActivity(intent);
        StartAppAd.showAd(activity);
    }
}
