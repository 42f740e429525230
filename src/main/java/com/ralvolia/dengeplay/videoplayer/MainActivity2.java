/*
 * Start screen: the start button opens MainActivity3, possibly behind an interstitial, and the
 * back button opens ExitActivity6, possibly behind an interstitial that loads while a loading
 * dialog shows. onCreate reads the ad settings from AppConfig, and adsEnabled and interstitialMode
 * are kept in fields because onBackPressed reads them later. Banner, native and exit ad setup runs
 * once, at creation.
 */
package com.ralvolia.dengeplay.videoplayer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;
import com.facebook.ads.InterstitialAd;

import app.ads.AdManager;
import app.media.core.ads.AdMobInterstitialListener;
import app.ads.AppConfig;
import app.media.core.ads.FacebookInterstitialListener;

import common.util.AppUtils;
import com.google.android.gms.ads.AdRequest;

public class MainActivity2 extends AppCompatActivity {
    /**
     * Set in onCreate; in onBackPressed "1" loads a Facebook interstitial, "2" an AdMob one, and
     * any other value opens the exit screen at once.
     */
    public String interstitialMode;
    /**
     * Taken from AppConfig.mainAdsEnabled in onCreate; a null value would make both onCreate and
     * onBackPressed throw on equals.
     */
    public String adsEnabled;

    @Override
    public void onBackPressed() {

        // Built first so that every branch leads to the same exit screen.
        Intent exitIntent = new Intent(this, ExitActivity6.class);
        // A new AdManager on each press holds the loading dialog and the ad, and it is handed to
        // the listener together with this activity and the exit intent.
        AdManager adManager = new AdManager();
        if (adsEnabled.equals("1")) {
            if (interstitialMode.equals("1")) {
                // A dialog that cannot be cancelled, on a transparent background, covers the
                // screen while the ad loads, so back cannot dismiss it.
                adManager.loadingDialog = new Dialog(this, R.style.Custom);
                adManager.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adManager.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                adManager.loadingDialog.setCancelable(false);
                adManager.loadingDialog.setContentView(R.layout.loading_layout);
                adManager.loadingDialog.show();
                // The ad is stored on adManager before loading, so it can be reached through the
                // same manager the listener receives.
                adManager.facebookInterstitialAd = new InterstitialAd(this, AppConfig.facebookInterstitialId);
                FacebookInterstitialListener listener = new FacebookInterstitialListener(adManager, this, exitIntent);
                adManager.facebookInterstitialAd.loadAd(adManager.facebookInterstitialAd.buildLoadAdConfig().withAdListener(
                        listener
                ).build());
            } else if (interstitialMode.equals("2")) {
                // Same loading dialog as mode "1"; here the ad is loaded through the static
                // InterstitialAd.load call and handed to the listener instead of being stored
                // first.
                adManager.loadingDialog = new Dialog(this, R.style.Custom);

                adManager.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adManager.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                adManager.loadingDialog.setCancelable(false);
                adManager.loadingDialog.setContentView(R.layout.loading_layout);
                adManager.loadingDialog.show();
                AdRequest adRequest = new AdRequest.Builder().build();
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, AppConfig.interstitialAdUnitId,
                        adRequest, new AdMobInterstitialListener(adManager, this, exitIntent));
            } else {
                // With no ad to load, the exit screen opens directly and finish removes this
                // screen, as in the no-ads branch below.
                this.startActivity(exitIntent);
                this.finish();
            }
        } else {
            this.startActivity(exitIntent);
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The main screen reads its own AppConfig settings, separate from those ExitActivity6
        // reads.
        adsEnabled = AppConfig.mainAdsEnabled;
        String startAdType = AppConfig.startAdType;
        String bannerType = AppConfig.mainBannerType;
        String nativeType = AppConfig.mainNativeType;
        String exitAdType = AppConfig.mainExitAdType;
        interstitialMode = AppConfig.interstitialMode;

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nextScreen = new Intent(MainActivity2.this, MainActivity3.class);
                // The start ad type picks showInterstitial or showInterstitialAlt; any other
                // value, or ads being off, opens MainActivity3 directly.
                if (adsEnabled.equals("1")) {
                    AdManager adManager = new AdManager();
                    if (startAdType.equals("1")) {
                        adManager.showInterstitial(MainActivity2.this, nextScreen);
                    } else if (startAdType.equals("2")) {
                        adManager.showInterstitialAlt(MainActivity2.this, nextScreen);
                    } else {
                        // Unlike the back path, this path does not finish, so MainActivity2 stays
                        // below MainActivity3.
                        MainActivity2.this.startActivity(nextScreen);
                    }
                } else {
                    MainActivity2.this.startActivity(nextScreen);
                }
            }
        });
        // Banner and native ads each use their "1" or "2" variant, and any other value shows
        // nothing of that kind.
        if (adsEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            if (bannerType.equals("1")) {
                adManager.showBanner(this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            } else if (bannerType.equals("2")) {
                adManager.showBannerAlt(this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.banner_container, R.id.ad_view_container, R.id.admobad, R.id.startappbannerlayout);
            }
            if (nativeType.equals("1")) {
                adManager.showNative(this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
            } else if (nativeType.equals("2")) {
                adManager.showNativeAlt(this, getWindow().getDecorView().findViewById(android.R.id.content), R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
            }
        }
        // Runs whether or not ads are enabled, using the main screen's exit ad type.
        AppUtils.setupAds(this, getWindow().getDecorView().findViewById(android.R.id.content), adsEnabled, exitAdType);
    }
}
