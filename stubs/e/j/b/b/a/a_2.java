// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads): a = code, b = message.
package e.j.b.b.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "Code: " + a + " Message: " + b;
    }
}
