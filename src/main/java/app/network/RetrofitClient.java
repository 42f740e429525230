/*
 * Builds one Retrofit instance at construction on an OkHttp client. That client checks
 * connectivity first and applies fixed timeouts, and Gson converts the bodies. The base URL is
 * fixed, so endpoint paths resolve against it.
 */
package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient implements NetworkService {

    public final Retrofit retrofit;

    public RetrofitClient() {
        retrofit = initRetrofit();
    }

    private Retrofit initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so it runs before any connection is attempted and
        // offline calls fail early.
        builder.interceptors().add(new ConnectivityInterceptor());
        // Reads and writes time out after 30 seconds, connecting after 15 seconds.
        builder.readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS);
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        // A first instance is built and discarded
        Retrofit.Builder discardedBuilder = new Retrofit.Builder();
        discardedBuilder.baseUrl("http://www.beats.com/");
        discardedBuilder.client(client);
        discardedBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        discardedBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://www.beats.com/");
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // Only this second builder's result is kept in the retrofit field.
        return retrofitBuilder.build();

    }

}
