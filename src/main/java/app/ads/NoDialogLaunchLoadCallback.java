package app.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Load callback for an AdMob interstitial that leads on to intent without a loading dialog;
 * NoDialogLaunchCloseCallback starts it and finishes the screen when the ad closes.
 */
public class NoDialogLaunchLoadCallback extends e.j.b.b.a.a0.b_2 {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public NoDialogLaunchLoadCallback(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b(Object ad) {
        adManager.noDialogFinishingInterstitialAd = (e.j.b.b.a.a0.a_2) ad;
        adManager.noDialogFinishingInterstitialAd.b(new NoDialogLaunchCloseCallback(this));
        adManager.noDialogFinishingInterstitialAd.d(activity);
    }

    @Override
    public void a(e.j.b.b.a.m error) {
        adManager.noDialogFinishingInterstitialAd = null;
        activity.startActivity(intent);
        activity.finish();
    }
}
