// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (Google Mobile Ads):
// b = loaded (the ad as Object), a = failed to load.
package e.j.b.b.a.a0;

import e.j.b.b.a.m;

public abstract class b_2 {
    public void b(Object ad) {
    }

    public void a(m error) {
    }
}
