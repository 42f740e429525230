package app.media.core.ads;

import android.app.Activity;
import android.content.Intent;

import app.ads.AdManager;
import app.ads.InterstitialLoadCallback;

/**
 * MainActivity2's AdMob interstitial before the exit screen: InterstitialLoadCallback's flow, which
 * starts intent and finishes the screen after the ad or without one.
 */
public class AdMobInterstitialListener extends InterstitialLoadCallback {
    public AdMobInterstitialListener(AdManager adManager, Activity activity, Intent intent) {
        super(adManager, activity, intent);
    }
}
