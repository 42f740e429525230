package app.ads;

public class SecondaryCloseCallback extends e.j.b.b.a.l {

    public final AdManager.SecondaryLoadCallback loadCallback;

    public SecondaryCloseCallback(AdManager.SecondaryLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    /**
     * The same as BackInterstitialCloseCallback, but for the secondary ad: a() clears it and finishes the
     * activity, b() only clears it.
     */
    @Override
    public void a() {
        loadCallback.adManager.secondaryInterstitialAd = null;
        loadCallback.activity.finish();
    }

    @Override
    public void b(e.j.b.b.a.a_2 adError) {
        loadCallback.adManager.secondaryInterstitialAd = null;
    }

    @Override
    public void c() {

    }
}
