package app.ads;

public  class DialogAdCallback extends e.j.b.b.a.l {

    public final InterstitialLoadCallback2 loadCallback;

    public DialogAdCallback(InterstitialLoadCallback2 loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    /**
     * Drops the stored ad and finishes the activity; b() below drops it without finishing.
     */
    @Override
    public void a() {
        loadCallback.dialog.interstitialAd = null;
        loadCallback.activity.finish();
    }

    @Override
    public void b(e.j.b.b.a.a_2 adError) {
        loadCallback.dialog.interstitialAd = null;
    }

    @Override
    public void c() {

    }
}
