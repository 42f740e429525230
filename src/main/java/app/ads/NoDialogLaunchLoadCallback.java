package app.ads;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for an AdMob interstitial that leads on to intent without a loading dialog;
 * NoDialogLaunchCloseCallback starts it and finishes the screen when the ad closes.
 */
public class NoDialogLaunchLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public NoDialogLaunchLoadCallback(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adManager.noDialogFinishingInterstitialAd = ad;
        adManager.noDialogFinishingInterstitialAd.setFullScreenContentCallback(new NoDialogLaunchCloseCallback(this));
        adManager.noDialogFinishingInterstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adManager.noDialogFinishingInterstitialAd = null;
        activity.startActivity(intent);
        activity.finish();
    }
}
