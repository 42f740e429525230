// Stand-in for com.android.volley.VolleyError (Volley) under its obfuscated name e.e.b.t.
package e.e.b;

public class t extends Exception {
    public t(String message) {
        super(message);
    }

    public t(Throwable cause) {
        super(cause);
    }
}
