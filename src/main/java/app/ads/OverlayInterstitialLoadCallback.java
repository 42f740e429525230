package app.ads;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

import e.j.b.b.a.a0.a_2;
import e.j.b.b.a.a0.b_2;
import e.j.b.b.a.m;

import java.util.Objects;

/**
 * Same flow as FinishingInterstitialLoadCallback but without an intent: the user stays on activity.
 */
public class OverlayInterstitialLoadCallback extends b_2 {

    public final AdManager host;
    public final Activity activity;

    public OverlayInterstitialLoadCallback(AdManager host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    // Called when an ad is loaded
    @Override
    public void b(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        host.overlayInterstitialAd = interstitialAd;

        if (interstitialAd != null) {

            host.loadingDialog.dismiss();
            host.overlayInterstitialAd.d(activity);
        }
        // Set the adapter full screen content callback
        // and listen to fullscreen events
        interstitialAd.b(new OverlayInterstitialCloseCallback(this));
    }
    // Called when an ad fails to load

    @Override
    public void a(m loadAdError) {
        // On failure, clears the pending ad and closes the dialog, then falls back to a StartApp
        // ad on the same activity.
        Objects.requireNonNull(host);
        Log.i("TAG:", loadAdError.b);
        host.overlayInterstitialAd = null;
        host.loadingDialog.dismiss();
        StartAppAd.showAd(activity);


    }
}
