package com.ralvolia.dengeplay.videosactivity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.videos.adapter.VideoPlayerListener;
import common.util.AppUtils;
import e.j.b.a.d1.v;
import e.j.b.a.o;
import e.j.b.a.q0;
import e.j.b.a.s;
import e.j.b.a.u;
import e.j.b.a.w0.e_2;
import e.j.b.a.z0.e0;

/**
 * Full-screen player for one stream URL taken from the launching intent. Playback starts at once
 * with no on-screen controls.
 */
public class Videoactivity extends AppCompatActivity {
    public String video_url;
    public q0 player;

    @Override
    public void onBackPressed() {
        // Only an enabled flag of "1" with ad type "1" or "2" hands the back press to AdManager.
        // Every other combination finishes here. Both config values must be non-null.
        AdManager adManager = new AdManager();
        String back_ad = AppConfig.videoBackAdEnabled;
        String back_adType = AppConfig.videoBackAdType;

        if (back_ad.equals("1")) {
            if (back_adType.equals("1")) {
                adManager.backWithAd(Videoactivity.this);
            } else if (back_adType.equals("2")) {
                adManager.backWithAlternateAd(Videoactivity.this);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_video);

        // The "videoposition" extra is parsed as the stream URI below. It must be present, since
        // toString() on a missing extra throws.
        video_url = getIntent().getStringExtra("videoposition").toString();


        PlayerView playerView = (PlayerView) findViewById(R.id.pv_main);
        e.j.b.a.b1.d_2 trackSelector = new e.j.b.a.b1.d_2();

        player = AppUtils.createPlayer(this, new u(this), trackSelector, new s());
        VideoPlayerListener eventListener = new VideoPlayerListener(this);


        player.O();
        player.c.h.addIfAbsent(new o.a_2(eventListener));


        String appName = getString(R.string.app_name);

        String appVersion;
        try {
            String packageName = getPackageName();
            appVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "?" so the user agent can still be built.
            appVersion = "?";
        }

        // E.g. app name "Player", version "1.0" and Android "10" give "Player/1.0 (Linux;Android
        // 10) ExoPlayerLib/2.10.3".
        String userAgent = appName + "/" + appVersion
                + " (Linux;Android "
                + Build.VERSION.RELEASE
                + ") "
                + "ExoPlayerLib/2.10.3";

        e.j.b.a.d1.s dataSourceFactory = new e.j.b.a.d1.s(this, userAgent, null);


        Uri mp4VideoUri = Uri.parse(video_url);

        e_2 extractorsFactory = new e_2();

        v loadErrorHandlingPolicy = new v();

        e0 videoSource = new e0(mp4VideoUri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null);
        player.D(videoSource);
        player.d(true);
        playerView.setPlayer(player);
        // Controls are hidden, so the user cannot pause or seek from this screen.
        playerView.setUseController(false);


    }

    /**
     * Playback stops and the player frees its resources when the screen goes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
