package app.ads;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class BackInterstitialLoadCallback extends e.j.b.b.a.a0.b_2 {

    public final AdManager adManager;
    public final Activity activity;

    public BackInterstitialLoadCallback(AdManager adManager, Activity activity) {
        super();
        this.adManager = adManager;
        this.activity = activity;
    }

    /**
     * The activity is finished before StartAppAd.showAd runs, which depends on StartAppSDK.init
     * having run in ConfigListener.
     */
    @Override
    public void a(e.j.b.b.a.m loadAdError) {
        Log.i("TAG:", loadAdError.b);
        adManager.interstitialAd = null;
        adManager.loadingDialog.dismiss();
        activity.finish();
        StartAppAd.showAd(activity);
    }

    /**
     * The loaded ad is stored, the loading dialog is dismissed, and the ad is shown at once.
     */
    @Override
    public void b(Object o) {
        e.j.b.b.a.a0.a_2 interstitialAd = (e.j.b.b.a.a0.a_2) o;
        adManager.interstitialAd = interstitialAd;

        if (interstitialAd != null) {
            adManager.loadingDialog.dismiss();
            adManager.interstitialAd.d(this.activity);
        }
        interstitialAd.b(new BackInterstitialCloseCallback(this));
    }
}
