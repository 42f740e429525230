package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Objects;

public class LaunchInterstitialLoadCallback extends e.j.b.b.a.a0.b_2 {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public LaunchInterstitialLoadCallback(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b(Object ad) {
        e.j.b.b.a.a0.a_2 interstitialAd = (e.j.b.b.a.a0.a_2) ad;
        // Stored on the shared manager, and a() resets it to null again.
        adManager.interstitialAd = interstitialAd;
        if (adManager.interstitialAd != null) {
            adManager.loadingDialog.dismiss();
            adManager.interstitialAd.d(activity);
        }
        interstitialAd.b(new LaunchInterstitialCloseCallback(this));
    }

    /**
     * On failure the cached ad is cleared and the dialog dismissed. The intent still starts, so
     * the user reaches the target screen, followed by a StartApp ad.
     */
    @Override
    public void a(e.j.b.b.a.m adError) {
        Objects.requireNonNull(adManager);
        Log.i("TAG:", adError.b);
        adManager.interstitialAd = null;
        adManager.loadingDialog.dismiss();
        activity.startActivity(intent);
        StartAppAd.showAd(activity);
    }
}
