package app.ads;

import android.app.Activity;

/**
 * Load callback for an AdMob interstitial shown over the current screen without a loading dialog;
 * BannerCloseCallback drops it when it closes.
 */
public class BannerOwner extends e.j.b.b.a.a0.b_2 {
    public final AdManager outer;
    public final Activity activity;

    public BannerOwner(AdManager outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public void b(Object ad) {
        outer.pendingBanner = (e.j.b.b.a.a0.a_2) ad;
        outer.pendingBanner.b(new BannerCloseCallback(this));
        outer.pendingBanner.d(activity);
    }

    @Override
    public void a(e.j.b.b.a.m error) {
        outer.pendingBanner = null;
    }
}
