// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads): c = failed to load,
// e = loaded; b, f and u are the other callbacks.
package e.j.b.b.a;

public abstract class c_2 {
    public void b() {
    }

    public void c(m error) {
    }

    public void e() {
    }

    public void f() {
    }

    public void u() {
    }
}
