package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Interstitial listener that moves on to intent once the ad is dismissed or fails.
 */
public class FacebookLaunchFinishListener implements InterstitialAdListener {
    public final AdManager host;
    public final Activity activity;
    public final Intent intent;
    public FacebookLaunchFinishListener(AdManager host, Activity activity, Intent intent)
    {
        this.host = host;
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        // No dialog dismiss here, because onAdLoaded already closed it before showing the ad.
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);




        // Interstitial dismissed callback
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // If the ad fails, the user is still sent on to intent, and a StartApp ad is shown as
        // well.
        host.loadingDialog.dismiss();
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        StartAppAd.showAd(activity);


        // Ad error callback
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The dialog is closed before the Facebook interstitial is shown.
        host.loadingDialog.dismiss();
        host.facebookInterstitialAd.show();
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }
}
