/*
 * OkHttp interceptor that checks the device's active network before each request and fails the
 * call with NoConnectivityException when the device is offline. The constructor takes its context
 * from the application's shared ContextHolder. It creates that holder on first use, so later
 * interceptors reuse the same one.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.video.ComponentHolder;

import com.ralvolia.dengeplay.Main_application;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ConnectivityInterceptor implements Interceptor {

    public ContextHolder contextHolder ;

    public ConnectivityInterceptor(){
        ComponentHolder appComponent = ((Main_application) Main_application.appContext).appComponent;
        if (appComponent.contextHolder == null) {
            appComponent.contextHolder = new ContextHolder(appComponent.context);
        }
        contextHolder = appComponent.contextHolder;
    }


    // The interceptor's one method: it lets a request through only while the device is online.
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline.
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // NoConnectivityException extends IOException, so OkHttp reports it to the caller as an
        // ordinary I/O failure.
        if (!isConnected)
            throw new NoConnectivityException();


        // If connected, the request proceeds
        return chain.proceed(chain.request());


    }
}
