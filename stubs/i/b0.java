// Stand-in for retrofit2.Retrofit (Retrofit) under its obfuscated name i.b0: b = create, which serves
// @GET methods (URL from @GET or an @Url argument) through the OkHttp client and the Gson converter.
// Builder b_2: a = baseUrl, b = the client, d = the converter factories, b() = build.
package i;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import i.g0.a.a_2;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class b0 {
    public final HttpUrl baseUrl;
    public final OkHttpClient client;
    public final List<a_2> converters;

    public b0(HttpUrl baseUrl, OkHttpClient client, List<a_2> converters) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converters = converters;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    return call(method, args);
                });
    }

    private d<Object> call(Method method, Object[] args) {
        String path = method.getAnnotation(GET.class).value();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int k = 0; k < annotations.length; k++) {
            for (Annotation annotation : annotations[k]) {
                if (annotation instanceof Url) path = String.valueOf(args[k]);
            }
        }
        final HttpUrl url = baseUrl.resolve(path);
        final Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return () -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) return new f<>(null);
                return new f<>(converters.get(0).convert(response.body().string(), bodyType));
            }
        };
    }

    public static class b_2 {
        public HttpUrl baseUrl;
        public OkHttpClient b;
        public final List<a_2> d = new ArrayList<>();

        public b_2 a(String url) {
            baseUrl = HttpUrl.get(url);
            return this;
        }

        public b0 b() {
            return new b0(baseUrl, b, new ArrayList<>(d));
        }
    }
}
