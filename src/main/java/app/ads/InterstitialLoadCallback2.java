package app.ads;

import android.app.Activity;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class InterstitialLoadCallback2 extends e.j.b.b.a.a0.b_2 {

    public final AdManager dialog;
    public final Activity activity;

    public InterstitialLoadCallback2(AdManager adManager, Activity c_dialog) {
        super();
        this.dialog = adManager;
        this.activity = c_dialog;
    }

    /**
     * The activity is finished before StartAppAd.showAd runs, which depends on StartAppSDK.init
     * having run in ConfigListener.
     */
    @Override
    public void a(e.j.b.b.a.m loadAdError) {
        Log.i("TAG:", loadAdError.b);
        dialog.interstitialAd = null;
        dialog.loadingDialog.dismiss();
        activity.finish();
        StartAppAd.showAd(activity);
    }

    /**
     * The loaded ad is stored, the loading dialog is dismissed, and the ad is shown at once.
     */
    @Override
    public void b(Object o) {
        e.j.b.b.a.a0.a_2 interstitialAd = (e.j.b.b.a.a0.a_2) o;
        dialog.interstitialAd = interstitialAd;

        if (interstitialAd != null) {
            dialog.loadingDialog.dismiss();
            dialog.interstitialAd.d(this.activity);
        }
        interstitialAd.b(new DialogAdCallback(this));
    }
}
