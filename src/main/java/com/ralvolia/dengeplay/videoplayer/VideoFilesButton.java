/*
 * Shows the screen opened by MainActivity3's start button. Its start button checks storage
 * permissions, requesting both with code 100 when either is missing, before calling
 * openNextScreen. openNextScreen picks FolderListingActivity or MainActivity4 from
 * AppConfig.videoListingMode, then either starts it or passes it to an AdManager interstitial
 * call. The permission callback, openNextScreen and onBackPressed all read the adsEnabled,
 * startAction and backAction fields set in onCreate.
 */
package com.ralvolia.dengeplay.videoplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.AllVideoActictivity.activity.FolderListingActivity;
import com.ralvolia.dengeplay.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import common.util.AppUtils;

public class VideoFilesButton extends AppCompatActivity {

    public Activity activity;
    /**
     * These are set once in onCreate and read by later callbacks; equals is called on each, so
     * they must be non-null.
     */
    public String adsEnabled, startAction, backAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videofilesbutton);
        
        adsEnabled =  AppConfig.videoAdsEnabled;
        startAction = AppConfig.videoStartAction;
        String bannerType = AppConfig.videoBannerType;
        String nativeType = AppConfig.videoNativeType;
        String adsString = AppConfig.videoAdsString;
        backAction = AppConfig.videoBackAction;
        activity = this;

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On versions below Android 6.0, there is no runtime check, and the next screen
                // opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Both permissions are requested together, in the order read then write.
                        // onRequestPermissionsResult relies on that order when it reads
                        // grantResults.
                        requestPermissions(permissions, 100);
                    }else{
                        openNextScreen();
                    }
                }else{
                    openNextScreen();
                }
            }
        });

        LinearLayout back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A banner or native ad loads only for type "1" or "2". AppUtils.setupAds below runs
        // regardless of the flag.
        if(adsEnabled.equals("1")) {
            // A new AdManager is created for each use here and in the other methods, so no ad
            // state is kept between calls on this screen.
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
        // The adsString value is only forwarded here, to AppUtils.
        AppUtils.setupAds(activity, this.getWindow().getDecorView().findViewById(android.R.id.content), adsEnabled, adsString);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continues only for request code 100 and a non-empty result. If either permission is
        // denied, a toast is shown and the current screen stays.
        if(requestCode == 100 && grantResults.length > 0) {
            boolean readExternal = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean writeExternal = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            if(readExternal && writeExternal){
                openNextScreen();
            }else {
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void openNextScreen(){
        // isEmpty is called on this value, so it must be non-null. For example, "off" or "" leads
        // to FolderListingActivity, while any other value, such as "on", leads to MainActivity4.
        String videoMode = AppConfig.videoListingMode;
        Intent nextScreen;
        // an empty or "off" mode skips the extra screen and opens the folder list directly
        if(videoMode.isEmpty() || videoMode.equals("off")) {
            nextScreen = new Intent(activity, FolderListingActivity.class);
        }else{
            nextScreen = new Intent(activity, MainActivity4.class);
        }
        // With ads on, startAction "2" sends the chosen Intent to showInterstitialAlt. Any value
        // other than "1" or "2" starts it directly.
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


    @Override
    public void onBackPressed() {
        AdManager adManager = new AdManager();
        // Matches the other start screens: backAction "1" or "2" with ads on delegates to
        // AdManager, and otherwise the screen finishes.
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
