/*
 * Shows a start screen whose ad settings are read from AppConfig once in onCreate, with start,
 * back and rate controls and slots for ads. The start button opens VideoFilesButton, either by
 * starting it directly or by passing the Intent to an AdManager interstitial call. The on-screen
 * back control and the system back key both go through onBackPressed, which either finishes or
 * hands the Activity to AdManager. adsEnabled, startAction and backAction are kept in fields
 * because the click listeners and onBackPressed read them after onCreate returns.
 */
package com.ralvolia.dengeplay.videoplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import common.util.AppUtils;

public class MainActivity3 extends AppCompatActivity {

    /**
     * Holds this so the anonymous listeners can pass the Activity rather than the listener object
     * itself.
     */
    public Activity activity;
    /**
     * The flags are compared with "1" and "2" by calling equals on them, so the AppConfig values
     * must be non-null before onCreate runs.
     */
    public String adsEnabled, startAction, backAction;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        adsEnabled =  AppConfig.main3AdsEnabled;
        startAction = AppConfig.main3StartAction;
        String bannerType = AppConfig.main3BannerType;
        String nativeType = AppConfig.main3NativeType;
        String adsString = AppConfig.main3AdsString;
        backAction = AppConfig.main3BackAction;
        activity = this;

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextScreen = new Intent(activity, VideoFilesButton.class);
                // When ads are on, startAction "1" or "2" selects one of two interstitial calls,
                // and that call receives nextScreen to start. Any other value, or ads off, starts
                // it at once. For example, adsEnabled "1" with startAction "0" reaches
                // startActivity directly.
                if(adsEnabled.equals("1")) {
                    AdManager adManager = new AdManager();
                    if(startAction.equals("1")) {
                        adManager.showInterstitial(activity, nextScreen);
                    }else if(startAction.equals("2")) {
                        adManager.showInterstitialAlt(activity, nextScreen);
                    }else{
                        startActivity(nextScreen);
                    }
                }else{
                    startActivity(nextScreen);
                }
            }
        });

        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the on-screen control through the same ad-aware path as the system back
                // key.
                onBackPressed();
            }
        });
        // Banner and native types are chosen independently. For example, bannerType "2" with
        // nativeType "0" shows only the alternate banner. The container ids let AdManager find its
        // slots inside the content view.
        if(adsEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (bannerType.equals("1")) {
                adManager.showBanner(this, this.getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            } else if (bannerType.equals("2")) {
                adManager.showBannerAlt(this, this.getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
            if (nativeType.equals("1")) {
                adManager.showNative(this, this.getWindow().getDecorView().findViewById(android.R.id.content), R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
            } else if (nativeType.equals("2")) {
                adManager.showNativeAlt(this, this.getWindow().getDecorView().findViewById(android.R.id.content), R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
            }
        }
        // Runs whatever the flag's value, and passes adsEnabled along so the decision rests inside
        // AppUtils.
        AppUtils.setupAds(activity, this.getWindow().getDecorView().findViewById(android.R.id.content), adsEnabled, adsString);

        LinearLayout rate = findViewById(R.id.rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store link is built from the running package name, so it always points at
                // the installed application id.
                Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // no store app installed, open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            android.net.Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // backAction "1" or "2" hands the Activity to AdManager instead of finishing here. Any
        // other value, or ads off, finishes at once.
        AdManager adManager = new AdManager();
        if(adsEnabled.equals("1")) {
            if(backAction.equals("1")) {
                adManager.backWithAd(this);
            }else if(backAction.equals("2")) {
                adManager.backWithAlternateAd(this);
            }else{
                finish();
            }
        }else{
            finish();
        }
    }
}
