/*
 * Shows a further start screen that reads its ad settings from AppConfig in onCreate and wires
 * start, back and share controls. Before FolderListingActivity can open, the start button checks
 * that both external storage permissions are held. If either is missing, it requests them with
 * code 100, and onRequestPermissionsResult continues to openFolderListing only when both are
 * granted. openFolderListing and onBackPressed use the stored adsEnabled, startAction and
 * backAction fields to choose between an AdManager call and plain navigation.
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

public class MainActivity4 extends AppCompatActivity {

    public Activity activity;
    /**
     * These are read later by openFolderListing and onBackPressed, and equals is called on them,
     * so AppConfig must supply non-null strings.
     */
    public String adsEnabled, startAction, backAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        adsEnabled =  AppConfig.main4AdsEnabled;
        startAction = AppConfig.main4StartAction;
        String bannerType = AppConfig.main4BannerType;
        String nativeType = AppConfig.main4NativeType;
        String adsString = AppConfig.main4AdsString;
        backAction = AppConfig.main4BackAction;
        activity = this;

        Button start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runtime permission checks only exist from Android 6.0 (M). On older versions,
                // permissions are granted at install, so the listing opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // If either permission is missing, both are requested. The answer arrives
                    // later in onRequestPermissionsResult, so nothing is opened on this path.
                    if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // The code 100 must match the check in onRequestPermissionsResult, or a
                        // grant would never lead to the listing.
                        requestPermissions(permissions, 100);
                    }else{
                        openFolderListing();
                    }
                }else{
                    openFolderListing();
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

        // Banner and native ads are picked separately by their type strings. Only "1" or "2" loads
        // anything, and only while ads are on.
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
        // Called even when ads are off, with the flag passed in for AppUtils to act on.
        common.util.AppUtils.setupAds(activity, this.getWindow().getDecorView().findViewById(android.R.id.content), adsEnabled, adsString);

        LinearLayout share = findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares plain text made of the app name and a store link for this package.
                    // createChooser lets the user pick the target app, and any exception shows a
                    // toast instead of ending the screen.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n\nDownload from here :\n" + "http://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(i, "Share via"));
                } catch (Exception e) {
                    Toast.makeText(MainActivity4.this, "Something problem please try again!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, is
        // ignored without a toast. Indices 0 and 1 follow the order of the requested array: read
        // first, then write.
        if(requestCode == 100 && grantResults.length > 0) {
            boolean readExternal = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            boolean writeExternal = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            if(readExternal && writeExternal){
                openFolderListing();
            }else {
                Toast.makeText(this, "Allow permission for storage access!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reached both from the start button, when the permissions are already held, and from the
     * grant callback. With adsEnabled "1" and startAction "1", the Intent goes to showInterstitial
     * rather than being started here.
     */
    public void openFolderListing(){
        Intent nextScreen = new Intent(activity, FolderListingActivity.class);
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
        // Only backAction "1" or "2" with ads on defers to AdManager. Every other combination
        // calls finish directly.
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
