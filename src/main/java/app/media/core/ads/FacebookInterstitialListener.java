package app.media.core.ads;

import android.app.Activity;
import android.content.Intent;

import app.ads.FacebookLaunchFinishListener;
import app.ads.AdManager;

/**
 * MainActivity2's Facebook interstitial before the exit screen: FacebookLaunchFinishListener's flow, which starts
 * intent and finishes the screen after the ad or without one.
 */
public class FacebookInterstitialListener extends FacebookLaunchFinishListener {
    public FacebookInterstitialListener(AdManager adManager, Activity activity, Intent intent) {
        super(adManager, activity, intent);
    }
}
