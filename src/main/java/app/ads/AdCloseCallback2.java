package app.ads;

/**
 * Both b() and a() drop launchInterstitialAd. Only a() then starts the held intent.
 */
public class AdCloseCallback2 extends e.j.b.b.a.l {
    public final AdManager.AdLaunchCallback callback;

    public AdCloseCallback2(AdManager.AdLaunchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b(e.j.b.b.a.a_2 error) {
        callback.adManager.launchInterstitialAd = null;
    }

    @Override
    public void a() {
        AdManager.AdLaunchCallback adLaunchCallback = callback;
        adLaunchCallback.adManager.launchInterstitialAd = null;
        adLaunchCallback.activity.startActivity(adLaunchCallback.intent);
    }

    @Override
    public void c() {
    }
}
