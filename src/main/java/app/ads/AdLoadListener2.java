package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Objects;

public class AdLoadListener2 extends e.j.b.b.a.a0.b_2 {
    public final AdManager adManager;
    public final Activity activity;
    public final Intent intent;

    public AdLoadListener2(AdManager adManager, Activity activity, Intent intent) {
        this.adManager = adManager;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b(Object ad) {
        e.j.b.b.a.a0.a_2 ad2 = (e.j.b.b.a.a0.a_2) ad;
        // Stored on the shared manager, and a() resets it to null again.
        adManager.interstitialAd = ad2;
        if (adManager.interstitialAd != null) {
            adManager.loadingDialog.dismiss();
            adManager.interstitialAd.d(activity);
        }
        ad2.b(new ShowControlsTask(this));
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
        Activity activity2 = activity;
        Intent intent2 = intent;
        adManager.loadingDialog.dismiss();
        activity2.startActivity(intent2);
        StartAppAd.showAd(activity2);
    }
}
