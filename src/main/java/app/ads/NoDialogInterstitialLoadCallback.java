package app.ads;

import android.app.Activity;

/**
 * Load callback for an AdMob interstitial shown over the current screen without a loading dialog;
 * NoDialogInterstitialCloseCallback drops it when it closes.
 */
public class NoDialogInterstitialLoadCallback extends e.j.b.b.a.a0.b_2 {
    public final AdManager adManager;
    public final Activity activity;

    public NoDialogInterstitialLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void b(Object ad) {
        adManager.noDialogInterstitialAd = (e.j.b.b.a.a0.a_2) ad;
        adManager.noDialogInterstitialAd.b(new NoDialogInterstitialCloseCallback(this));
        adManager.noDialogInterstitialAd.d(activity);
    }

    @Override
    public void a(e.j.b.b.a.m error) {
        adManager.noDialogInterstitialAd = null;
    }
}
