// Stand-in for okhttp3.OkHttpClient (OkHttp) under its obfuscated name f.z, with its Builder b_2
// (d = interceptors, s = connect timeout, t = read/write timeout, in ms); builds a real OkHttp client.
package f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import f.l0.h.f_2;
import okhttp3.OkHttpClient;

public class z {
    public final OkHttpClient client;

    public z(b_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.s, TimeUnit.MILLISECONDS)
                .readTimeout(builder.t, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.t, TimeUnit.MILLISECONDS);
        for (final w interceptor : builder.d) {
            real.addInterceptor(chain -> interceptor.a(new f_2(chain)).response);
        }
        client = real.build();
    }

    public static class b_2 {
        public final List<w> d = new ArrayList<>();
        public int s = 10000;
        public int t = 10000;
    }
}
