package app.ads;

import e.j.b.b.a.a_2;
import e.j.b.b.a.l;

public class OverlayInterstitialCloseCallback extends l {

    public final OverlayInterstitialLoadCallback loadCallback;
    public OverlayInterstitialCloseCallback(OverlayInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void c() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void b(a_2 adError) {
        loadCallback.host.overlayInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void a() {
        loadCallback.host.overlayInterstitialAd = null;
    }
}
