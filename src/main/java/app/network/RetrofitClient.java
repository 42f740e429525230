package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import i.b0;
import i.g0.a.a_2;

import java.util.concurrent.TimeUnit;

/**
 * The retrofit field is set once, in the constructor, and cannot be reassigned afterwards.
 */
public class RetrofitClient implements NetworkService {

    public final b0 retrofit;

    public RetrofitClient() {
        retrofit = initRetrofit();
    }

    private b0 initRetrofit() {
        // The one ConnectivityInterceptor is added here, so every request through this client goes
        // through its connectivity check.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.interceptors().add(new ConnectivityInterceptor());
        // Reads and writes time out after 30 seconds, connecting after 15 seconds.
        builder.readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // A first instance is built and discarded
        b0.b_2 discardedBuilder = new b0.b_2();
        discardedBuilder.a("http://www.beats.com/");
        discardedBuilder.b = client;
        discardedBuilder.d.add(new a_2(new Gson()));
        discardedBuilder.b();
        // Only this second build is returned. It shares the client and the added converter setup
        // with the first build.
        b0.b_2 retrofitBuilder = new b0.b_2();
        retrofitBuilder.a("http://www.beats.com/");
        retrofitBuilder.b = client;
        retrofitBuilder.d.add(new a_2(new Gson()));
        return retrofitBuilder.b();

    }

}
