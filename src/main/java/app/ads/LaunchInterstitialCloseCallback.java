package app.ads;

/**
 * Close callback of LaunchInterstitialLoadCallback's interstitial: both paths drop the ad, and only a dismissal
 * starts the held intent.
 */
public class LaunchInterstitialCloseCallback extends e.j.b.b.a.l {
    public final LaunchInterstitialLoadCallback loadCallback;

    public LaunchInterstitialCloseCallback(LaunchInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b(e.j.b.b.a.a_2 error) {
        loadCallback.adManager.interstitialAd = null;
    }

    @Override
    public void a() {
        loadCallback.adManager.interstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
    }

    @Override
    public void c() {
    }
}
