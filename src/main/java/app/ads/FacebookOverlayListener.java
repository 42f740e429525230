package app.ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Like FacebookLaunchFinishListener but with no navigation: the user stays on activity.
 */
public class FacebookOverlayListener  implements InterstitialAdListener {
    public final AdManager host;
    public final Activity activity;
    public FacebookOverlayListener(AdManager host, Activity activity){
        this.host = host;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        host.loadingDialog.dismiss();
        // Shows the Facebook interstitial the manager loaded.
        host.facebookInterstitialAd.show();
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        host.loadingDialog.dismiss();
        // If loading fails, the StartApp ad is shown on the same activity.
        StartAppAd.showAd(activity);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }

}
