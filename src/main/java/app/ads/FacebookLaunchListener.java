/*
 * Launches the held intent around a Facebook interstitial. Once the ad loads, the shared loading
 * dialog on AdManager is dismissed and adManager.facebookInterstitialAd is shown, and closing that
 * ad starts the intent. On a load error the dialog is dismissed, the intent is started and a
 * StartApp ad is shown instead, so the intent runs on both the success and the failure path.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class FacebookLaunchListener implements InterstitialAdListener {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public FacebookLaunchListener(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.startActivity(intent);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adManager.loadingDialog.dismiss();
        adManager.facebookInterstitialAd.show();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        adManager.loadingDialog.dismiss();
        activity.startActivity(intent);
        StartAppAd.showAd(activity);
    }
}
