package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import e.j.b.b.a.a0.a_2;
import e.j.b.b.a.a0.b_2;
import e.j.b.b.a.m;

import java.util.Objects;

/**
 * Handles the load result for an interstitial that leads on to another screen via intent.
 */
public class FinishingInterstitialLoadCallback extends b_2 {

    public final AdManager host;
    public final Activity activity;
    public final Intent intent;

    public FinishingInterstitialLoadCallback(AdManager host, Activity activity, Intent intent) {
        this.host = host;
        this.activity = activity;
        this.intent = intent;
    }
    @Override
    public void b(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        // Stored on the host first, so the close callback can later clear it through host.
        host.finishingInterstitialAd = interstitialAd;

        if (interstitialAd != null) {

            host.loadingDialog.dismiss();
            host.finishingInterstitialAd.d(activity);
        }
        // Set the adapter full screen content callback
        // and listen to fullscreen events
        interstitialAd.b(new FinishingInterstitialCloseCallback(this));
    }

    @Override
    public void a(m loadAdError) {
        Objects.requireNonNull(host);
        Log.i("TAG:", loadAdError.b);
        host.finishingInterstitialAd = null;
        host.loadingDialog.dismiss();
        activity.startActivity(intent);
        // Finishing the current activity means the back button does not return to it.
        activity.finish();
        // Passing 0 and 0 turns off the transition animation between the two screens.
        activity.overridePendingTransition(0, 0);
        StartAppAd.showAd(activity);


    }
}
