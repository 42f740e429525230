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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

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
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback  loadCallback;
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
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        skipNextAd =false;
                        // Handle the error.
                        loadAdError.toString();
                    }
                };


        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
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
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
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
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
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


        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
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

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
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
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                        /**
                         * Called when fullscreen content failed to show.
                         *
                         * @param adError the error.
                         */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Handle the error.
                            adError.toString();
                        }
                    };


            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is null if the last tracked activity was destroyed.
            appOpenAd.show(currentActivity);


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

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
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
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }

                        /**
                         * Called when fullscreen content failed to show.
                         *
                         * @param adError the error.
                         */
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                            // A failed show still moves on to the target screen.
                            AppOpenManager.this.currentActivity.startActivity(intent);
                            AppOpenManager.this.currentActivity.finish();
                            // Handle the error.
                            adError.toString();
                        }
                    };


            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);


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
