package app.ads;

/**
 * Like AdCloseCallback2, but a() also finishes the launching activity.
 * overridePendingTransition(0, 0) after finish() suppresses the exit animation.
 */
public class ActivityFinishCallback extends e.j.b.b.a.l {
    public final InterstitialLoadCallback launchTarget;

    public ActivityFinishCallback(InterstitialLoadCallback launchTarget) {
        this.launchTarget = launchTarget;
    }

    @Override
    public void b(e.j.b.b.a.a_2 error) {
        launchTarget.host.pendingInterstitial = null;
    }

    @Override
    public void a() {
        InterstitialLoadCallback target = launchTarget;
        target.host.pendingInterstitial = null;
        target.activity.startActivity(target.intent);
        launchTarget.activity.finish();
        launchTarget.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void c() {
    }
}
