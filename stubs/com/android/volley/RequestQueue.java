// Stand-in for com.android.volley.RequestQueue (Volley). Each request added
// runs over HttpURLConnection on a worker thread and its answer or error reaches the listener on the
// main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public class RequestQueue {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public StringRequest add(final StringRequest request) {
        // Each request gets a new thread, with no cache and no limit on threads, while the library
        // runs requests on a fixed pool of dispatcher threads after a cache check.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = perform(request);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.listener.onResponse(body);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (request.errorListener != null) {
                                request.errorListener.onErrorResponse(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
                            }
                        }
                    });
                }
            }
        }, "volley-network").start();
        return request;
    }

    private static String perform(StringRequest request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            // A timeout here fails at once, while Volley's default retry policy tries the request
            // again.
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            // Volley's methods: 0 GET, 1 POST, -1 GET or POST by whether there are params.
            Map<String, String> params = request.method == 0 ? null : request.getParams();
            if (request.method == 1 || params != null) {
                connection.setRequestMethod("POST");
                if (params != null) {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (form.length() > 0) form.append('&');
                        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new VolleyError("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
