// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads); f_2.a_2 is its Builder.
package e.j.b.b.a;

public class f_2 {
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
