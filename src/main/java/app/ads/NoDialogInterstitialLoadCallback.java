package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for an AdMob interstitial shown over the current screen without a loading dialog;
 * NoDialogInterstitialCloseCallback drops it when it closes.
 */
public class NoDialogInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final Activity activity;

    public NoDialogInterstitialLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adManager.noDialogInterstitialAd = ad;
        adManager.noDialogInterstitialAd.setFullScreenContentCallback(new NoDialogInterstitialCloseCallback(this));
        adManager.noDialogInterstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adManager.noDialogInterstitialAd = null;
    }
}
