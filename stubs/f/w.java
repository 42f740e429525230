// Stand-in for okhttp3.Interceptor (OkHttp) under its obfuscated name f.w, with its Chain a_2.
package f;

import java.io.IOException;

public interface w {
    g0 a(a_2 chain) throws IOException;

    interface a_2 {
    }
}
