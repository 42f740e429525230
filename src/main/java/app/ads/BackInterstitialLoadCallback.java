/*
 * Interstitial load callback that works on shared AdManager state. On success it stores the ad,
 * dismisses the loading dialog and shows the ad. On failure it logs the error, clears the stored
 * ad, dismisses the dialog, finishes the activity and then shows a StartApp ad in its place.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BackInterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdManager adManager;
    public final Activity activity;

    public BackInterstitialLoadCallback(AdManager adManager, Activity activity) {
        super();
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("TAG:", loadAdError.getMessage());
        adManager.interstitialAd = null;
        adManager.loadingDialog.dismiss();
        activity.finish();
        StartAppAd.showAd(activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adManager.interstitialAd = interstitialAd;

        if (interstitialAd != null) {
            adManager.loadingDialog.dismiss();
            adManager.interstitialAd.show(this.activity);
        }
        // The full-screen callback receives this object, so it can reach the same AdManager and
        // activity. It is attached after show() has already been called.
        interstitialAd.setFullScreenContentCallback(new BackInterstitialCloseCallback(this));
    }
}
