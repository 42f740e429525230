// Stand-in for okhttp3.Response (OkHttp) under its obfuscated name f.g0; wraps the real OkHttp response.
package f;

public class g0 {
    public final okhttp3.Response response;

    public g0(okhttp3.Response response) {
        this.response = response;
    }
}
