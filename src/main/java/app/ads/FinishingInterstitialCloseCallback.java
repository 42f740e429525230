package app.ads;

/**
 * Like AdLaunchCloseCallback, but a() also finishes the launching activity.
 * overridePendingTransition(0, 0) after finish() suppresses the exit animation.
 */
public class FinishingInterstitialCloseCallback extends e.j.b.b.a.l {
    public final FinishingInterstitialLoadCallback loadCallback;

    public FinishingInterstitialCloseCallback(FinishingInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b(e.j.b.b.a.a_2 error) {
        loadCallback.host.finishingInterstitialAd = null;
    }

    @Override
    public void a() {
        loadCallback.host.finishingInterstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
        loadCallback.activity.finish();
        loadCallback.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void c() {
    }
}
