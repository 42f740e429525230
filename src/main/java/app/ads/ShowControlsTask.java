package app.ads;

/**
 * Close callback of AdLoadListener2's interstitial: both paths drop the ad, and only a dismissal
 * starts the held intent.
 */
public class ShowControlsTask extends e.j.b.b.a.l {
    public final AdLoadListener2 listener;

    public ShowControlsTask(AdLoadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void b(e.j.b.b.a.a_2 error) {
        listener.adManager.interstitialAd = null;
    }

    @Override
    public void a() {
        listener.adManager.interstitialAd = null;
        listener.activity.startActivity(listener.intent);
    }

    @Override
    public void c() {
    }
}
