package app.ads;

import e.j.b.b.a.a_2;
import e.j.b.b.a.l;

public class AdCloseCallback extends l {

    public final AdLoadCallback host;
    public AdCloseCallback(AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public void c() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void b(a_2 adError) {
        host.host.pendingInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void a() {
        host.host.pendingInterstitialAd = null;
    }
}
