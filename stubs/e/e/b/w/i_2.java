// Stand-in for com.android.volley.toolbox.StringRequest (Volley) under its obfuscated name e.e.b.w.i_2;
// j() = getParams, sent as a form body with a POST.
package e.e.b.w;

import java.util.Map;

import e.e.b.p;

public class i_2 {
    public final int method;
    public final String url;
    public final p.b_2<String> listener;
    public final p.a_2 errorListener;

    public i_2(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** A GET request. */
    public i_2(String url, p.b_2<String> listener, p.a_2 errorListener) {
        this(0, url, listener, errorListener);
    }

    /** getParams: null sends no body. */
    public Map<String, String> j() {
        return null;
    }
}
