package app.media.core.ads;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdManager;
import app.ads.FinishingInterstitialLoadCallback;

/**
 * MainActivity2's AdMob interstitial before the exit screen: FinishingInterstitialLoadCallback's
 * flow, which starts intent and finishes the screen after the ad or without one.
 */
public class AdMobInterstitialListener extends FinishingInterstitialLoadCallback {
    public AdMobInterstitialListener(AdManager adManager, Activity activity, Intent intent) {
        super(adManager, activity, intent);
    }
}
