// Stand-in for com.android.volley.toolbox.StringRequest (Volley); getParams() is sent as a form body
// with a POST.
package com.android.volley.toolbox;

import java.util.Map;

import com.android.volley.Response;

public class StringRequest {
    public final int method;
    public final String url;
    public final Response.Listener<String> listener;
    public final Response.ErrorListener errorListener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** A GET request. */
    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(0, url, listener, errorListener);
    }

    /** Null sends no body. */
    public Map<String, String> getParams() {
        return null;
    }
}
