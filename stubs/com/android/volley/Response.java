// Stand-in for com.android.volley.Response (Volley), with its Listener and ErrorListener.
package com.android.volley;

public class Response {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
