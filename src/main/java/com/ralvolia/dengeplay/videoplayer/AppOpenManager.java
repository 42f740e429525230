package com.ralvolia.dengeplay.videoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppConfig;

import com.ralvolia.dengeplay.Main_application;

import e.j.b.b.a.f_2;
import e.j.b.b.a.l;
import e.j.b.b.a.m;
import e.j.b.b.a.v.a_2;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Stays the initial empty literal until a show attempt copies AppConfig.openAdUnitId; fetches
     * before that use the empty id.
     */
    public static String adUnitId = "";
    public a_2 appOpenAd = null;
    public a_2.a_3  loadCallback;
    public final Main_application application;
    public Activity currentActivity;
    public static boolean isShowingAd = false;
    public long loadTime = 0L;
    /**
     * Static, shared by all instances. When true, the next loaded ad is stored but not shown, and
     * a failed load in loadAdAndStart starts nothing; either answer resets it.
     */
    public static Boolean skipNextAd = false;



    /** Constructor. */
    public AppOpenManager(Main_application mainApplication) {
        this.application = mainApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void fetchAd() {
        // A loaded ad under four hours old is kept; no new request is made.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void b(Object ad) {
                        AppOpenManager.this.appOpenAd = (a_2) ad;
                        // Starts the four-hour age checked in isAdAvailable.
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        if(!skipNextAd){
                            showAdIfAvailable();
                        }
                        // Reset once the load has answered, here or on failure.
                        skipNextAd =false;
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void a(m loadAdError) {
                        skipNextAd =false;
                        // Handle the error.
                        loadAdError.toString();
                    }
                };


        f_2 request = new f_2(new f_2.a_2());
        a_2.a(
                this.application, adUnitId,request,
                1, this.loadCallback);
    }
    /**
     * Loads an ad, shows it, then starts intent and finishes the current activity; a failed load
     * starts it at once. Does nothing, not even start the intent, while an ad is available.
     */
    public void loadAdAndStart(Intent intent) {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a_2.a_3() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void b(Object ad) {
                        AppOpenManager.this.appOpenAd = (a_2) ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        if(!skipNextAd){
                            showAdThenStart(intent);
                        }
                        skipNextAd =false;
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void a(m loadAdError) {
                        // If set, the intent was already started when the previous ad closed, so
                        // it is not started twice.
                        if(!skipNextAd) {
                            AppOpenManager.this.currentActivity.startActivity(intent);
                            AppOpenManager.this.currentActivity.finish();
                        }
                        skipNextAd =false;
                        // Handle the error.
                        loadAdError.toString();
                    }
                };


        f_2 request = new f_2(new f_2.a_2());
        a_2.a(
                this.application, adUnitId,request,
                1, this.loadCallback);
    }
    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // An ad is only usable if it was loaded less than four hours ago.
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        adUnitId = AppConfig.openAdUnitId;
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            l fullScreenContentCallback =
                    new l() {
                        @Override
                        public void a() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            // The replacement fetched next is only stored, for the next foreground
                            // start, instead of showing right after this one.
                            skipNextAd =true;
                            fetchAd();
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void c() {
                            isShowingAd = true;
                        }

                        /**
                         * Called when fullscreen content failed to show.
                         *
                         * @param adError the error.
                         */
                        @Override
                        public void b(e.j.b.b.a.a_2 adError) {
                            // Handle the error.
                            adError.toString();
                        }
                    };


            appOpenAd.b(fullScreenContentCallback);
            // currentActivity is null if the last tracked activity was destroyed.
            appOpenAd.c(currentActivity);


        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Requests an ad, which shows itself once loaded unless skipNextAd is set.
            fetchAd();
        }
    }
    public void showAdThenStart(Intent intent) {
        adUnitId = AppConfig.openAdUnitId;
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            l fullScreenContentCallback =
                    new l() {
                        @Override
                        public void a() {
                            // Closing the ad moves on to the target screen, then preloads a
                            // replacement without showing or restarting anything.
                            AppOpenManager.this.currentActivity.startActivity(intent);
                            AppOpenManager.this.currentActivity.finish();

                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            skipNextAd =true;
                            loadAdAndStart(intent);
                        }

                        /** Called when fullscreen content is shown. */
                        @Override
                        public void c() {
                            isShowingAd = true;
                        }

                        /**
                         * Called when fullscreen content failed to show.
                         *
                         * @param adError the error.
                         */
                        @Override
                        public void b(e.j.b.b.a.a_2 adError) {

                            // A failed show still moves on to the target screen.
                            AppOpenManager.this.currentActivity.startActivity(intent);
                            AppOpenManager.this.currentActivity.finish();
                            // Handle the error.
                            adError.toString();
                        }
                    };


            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);


        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAdAndStart(intent);
        }
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(adUnitId != ""){
            showAdIfAvailable();
        }
        Log.d("AppOpenManager", "onStart");
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Kept current so ads and intents run from the visible activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed, so the visible one stays.
        if (currentActivity == activity) currentActivity = null;
    }
}
