// Stand-in for retrofit2.Response (Retrofit) under the name i.f: field b = the parsed body (null when
// the status is not 2xx).
package i;

public class f<T> {
    public final T b;

    public f(T body) {
        this.b = body;
    }
}
