package app.ads;

/**
 * Both b() and a() drop launchInterstitialAd. Only a() then starts the held intent.
 */
public class AdLaunchCloseCallback extends e.j.b.b.a.l {
    public final AdManager.AdLaunchCallback loadCallback;

    public AdLaunchCloseCallback(AdManager.AdLaunchCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b(e.j.b.b.a.a_2 error) {
        loadCallback.adManager.launchInterstitialAd = null;
    }

    @Override
    public void a() {
        loadCallback.adManager.launchInterstitialAd = null;
        loadCallback.activity.startActivity(loadCallback.intent);
    }

    @Override
    public void c() {
    }
}
