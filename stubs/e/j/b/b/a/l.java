// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads): a = dismissed,
// b = failed to show, c = shown.
package e.j.b.b.a;

public abstract class l {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
