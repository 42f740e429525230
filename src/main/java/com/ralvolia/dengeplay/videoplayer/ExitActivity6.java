/*
 * Exit confirmation screen: "no" starts MainActivity2 and closes this screen, while "yes" only
 * closes it. When AppConfig.adsEnabled is "1", it places a banner and a native ad into the
 * layout's containers, picking the plain or Alt variant of each from its type setting.
 * AppUtils.setupAds then runs in every case with the exit ad type.
 */
package com.ralvolia.dengeplay.videoplayer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;

import app.ads.AdManager;
import app.ads.AppConfig;

import common.util.AppUtils;

public class ExitActivity6 extends AppCompatActivity {
    public String adsEnabled;
    //Custom Exit
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit6);
        adsEnabled = AppConfig.adsEnabled;
        String interstitialMode = AppConfig.interstitialSetting;
        String bannerType = AppConfig.bannerType;
        String nativeType = AppConfig.nativeType;
        String exitAdType = AppConfig.exitAdType;
        String nativeMode = AppConfig.nativeSetting;
        Button no = findViewById(R.id.no);
        Button yes = findViewById(R.id.yes);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new MainActivity2 instead of going back to one, and finish removes this
                // screen so it is not left behind the new one.
                Intent i = new Intent(ExitActivity6.this, MainActivity2.class);
                startActivity(i);
                finish();

            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen; no other activity is started.
                finish();

            }
        });
        // adsEnabled must be non-null because equals is called on it; any value but "1" skips both
        // the banner and the native ad.
        if (adsEnabled.equals("1")) {
            AdManager adManager = new AdManager();
            // A banner type other than "1" or "2" shows no banner, and the native type below
            // follows the same rule.
            if(bannerType.equals("1")){adManager.showBanner(this, getWindow().getDecorView().findViewById(android.R.id.content),R.id.banner_container,R.id.ad_view_container,R.id.admobad,R.id.startappbannerlayout);}
            else if(bannerType.equals("2")){adManager.showBannerAlt(this, getWindow().getDecorView().findViewById(android.R.id.content),R.id.banner_container,R.id.ad_view_container,R.id.admobad,R.id.startappbannerlayout);}
            if(nativeType.equals("1")){adManager.showNative(this,getWindow().getDecorView().findViewById(android.R.id.content),R.id.fbnativead_container,R.id.admobnativead_container,R.id.startappnative);}
            else if(nativeType.equals("2")){adManager.showNativeAlt(this,getWindow().getDecorView().findViewById(android.R.id.content),R.id.fbnativead_container,R.id.admobnativead_container,R.id.startappnative);}
        }
        // Runs whether or not ads are enabled, with adsEnabled passed along with the exit ad type.
        AppUtils.setupAds(this,getWindow().getDecorView().findViewById(android.R.id.content),adsEnabled,exitAdType);
    }
}
