// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads).
package e.j.b.b.a.y;

public interface c_2 {
    void a(b_2 status);
}
