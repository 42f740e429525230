// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd (Google Mobile Ads): static a =
// load (always no fill), b = setFullScreenContentCallback, d = show (does nothing).
package e.j.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.j.b.b.a.f_2;
import e.j.b.b.a.l;
import e.j.b.b.a.m;

public class a_2 {
    public l callback;

    public static void a(Context context, String adUnitId, f_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.a(new m(3, "No fill."));
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
    }
}
