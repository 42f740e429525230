package app.ads;

import e.j.b.b.a.a_2;
import e.j.b.b.a.l;

/**
 * Both close paths clear loadCallback.adManager.noDialogInterstitialAd.
 */
public class NoDialogInterstitialCloseCallback extends l {

    public final NoDialogInterstitialLoadCallback loadCallback;

    public NoDialogInterstitialCloseCallback(NoDialogInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void c() {
    }
    // Called when fullscreen content failed to show
    @Override
    public void b(a_2 adError) {
        loadCallback.adManager.noDialogInterstitialAd = null;
    }

    // Called when fullscreen content is dismissed

    @Override
    public void a() {
        loadCallback.adManager.noDialogInterstitialAd = null;

    }
}
