// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (Google Mobile Ads): static a = load (always
// no fill), b = setFullScreenContentCallback, c = show (does nothing); a_2.a_3 is its load callback.
package e.j.b.b.a.v;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e.j.b.b.a.f_2;
import e.j.b.b.a.l;
import e.j.b.b.a.m;

public class a_2 {
    public l callback;

    public static void a(Context context, String adUnitId, f_2 request, int orientation, final a_3 loadCallback) {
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

    public void c(Activity activity) {
    }

    /** AppOpenAdLoadCallback: b = loaded (the ad as Object), a = failed to load. */
    public abstract static class a_3 {
        public void b(Object ad) {
        }

        public void a(m error) {
        }
    }
}
