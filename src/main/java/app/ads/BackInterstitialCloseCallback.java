package app.ads;

public  class BackInterstitialCloseCallback extends e.j.b.b.a.l {

    public final BackInterstitialLoadCallback loadCallback;

    public BackInterstitialCloseCallback(BackInterstitialLoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    /**
     * Drops the stored ad and finishes the activity; b() below drops it without finishing.
     */
    @Override
    public void a() {
        loadCallback.adManager.interstitialAd = null;
        loadCallback.activity.finish();
    }

    @Override
    public void b(e.j.b.b.a.a_2 adError) {
        loadCallback.adManager.interstitialAd = null;
    }

    @Override
    public void c() {

    }
}
