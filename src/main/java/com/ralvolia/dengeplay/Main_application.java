/*
 * Sets up process-wide state at start-up: it stores this application in static fields, starts the
 * Google Mobile Ads SDK, and creates the app-open ad manager and the ComponentHolder, both given
 * this application. On request it also builds ExoPlayer HTTP data source factories.
 */
package com.ralvolia.dengeplay;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.ralvolia.dengeplay.videoplayer.AppOpenManager;

import app.video.ComponentHolder;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Main_application extends MultiDexApplication {
    public static Context appContext;
    public static AppOpenManager appOpenManager;
    public static Main_application instance;
    public ComponentHolder appComponent;

    /**
     * Each call returns a new factory that uses "beats" as the user-agent string and reports
     * transfers to the given listener.
     */
    public DataSource.Factory buildBeatsSource(TransferListener listener) {
        return new DefaultHttpDataSourceFactory("beats", listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are set first so the objects created below can already reach them.
        appContext = this;
        instance = this;
        // SDK initialisation; the completion callback does nothing
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) { }
        });
        appOpenManager = new AppOpenManager(this);
        this.appComponent = new ComponentHolder(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only on emulated processes, never on production devices, so no
        // cleanup should depend on it.
        super.onTerminate();
    }
}
