// Stand-in for okhttp3.internal.http.RealInterceptorChain (OkHttp) under its obfuscated name f.l0.h.f_2:
// field e_3 = the request, a = proceed; hands on to the real OkHttp chain.
package f.l0.h;

import java.io.IOException;

import f.g0;
import f.w;
import okhttp3.Interceptor;
import okhttp3.Request;

public class f_2 implements w.a_2 {
    public final Interceptor.Chain chain;
    public final Request e_3;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e_3 = chain.request();
    }

    public g0 a(Request request) throws IOException {
        return new g0(chain.proceed(request));
    }
}
