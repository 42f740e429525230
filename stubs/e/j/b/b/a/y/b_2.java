// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads).
package e.j.b.b.a.y;

public class b_2 {
}
