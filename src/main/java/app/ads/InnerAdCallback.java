package app.ads;

public class InnerAdCallback extends e.j.b.b.a.l {

    public final AdManager.SecondaryLoadCallback holder;

    public InnerAdCallback(AdManager.SecondaryLoadCallback holder) {
        super();
        this.holder = holder;
    }

    /**
     * The same as DialogAdCallback, but for the secondary ad: a() clears it and finishes the
     * activity, b() only clears it.
     */
    @Override
    public void a() {
        holder.outer.secondaryInterstitialAd = null;
        holder.activity.finish();
    }

    @Override
    public void b(e.j.b.b.a.a_2 adError) {
        holder.outer.secondaryInterstitialAd = null;
    }

    @Override
    public void c() {

    }
}
