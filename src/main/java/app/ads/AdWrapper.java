package app.ads;

import android.app.Activity;
import android.content.Intent;

/**
 * Load callback for an AdMob interstitial that leads on to intent without a loading dialog;
 * FullscreenCloseCallback starts it and finishes the screen when the ad closes.
 */
public class AdWrapper extends e.j.b.b.a.a0.b_2 {
    public final AdManager outer;
    public final Activity activity;
    public final Intent intent;

    public AdWrapper(AdManager outer, Activity activity, Intent intent) {
        this.outer = outer;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b(Object ad) {
        outer.pendingFullscreen = (e.j.b.b.a.a0.a_2) ad;
        outer.pendingFullscreen.b(new FullscreenCloseCallback(this));
        outer.pendingFullscreen.d(activity);
    }

    @Override
    public void a(e.j.b.b.a.m error) {
        outer.pendingFullscreen = null;
        activity.startActivity(intent);
        activity.finish();
    }
}
