/*
 * Plays one video full screen from an address passed in the launching intent, with no on-screen
 * controls. onCreate builds the player and attaches a listener, then builds a data source with a
 * custom user agent and a progressive media source, and starts playback at once. onDestroy
 * releases that same player field. Pressing back either finishes directly or hands the exit to
 * AdManager, depending on two config strings.
 */
package com.ralvolia.dengeplay.videosactivity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvolia.dengeplay.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.videos.adapter.VideoPlayerListener;
import common.util.AppUtils;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class Videoactivity extends AppCompatActivity {
    public String videoUrl;
    public SimpleExoPlayer player;

    @Override
    public void onBackPressed() {
        // The exit goes through AdManager only when the enabled flag is "1" and the type is "1" or
        // "2". Any other combination simply finishes.
        AdManager adManager = new AdManager();
        String backAdEnabled = AppConfig.videoBackAdEnabled;
        String backAdType = AppConfig.videoBackAdType;

        if (backAdEnabled.equals("1")) {
            if (backAdType.equals("1")) {
                adManager.backWithAd(Videoactivity.this);
            } else if (backAdType.equals("2")) {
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video);

        // The extra named "videoposition" holds the video address itself, which Uri.parse turns
        // into the source URI further down.
        videoUrl = getIntent().getStringExtra("videoposition").toString();


        PlayerView playerView = findViewById(R.id.pv_main);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();

        player = AppUtils.createPlayer(this, new DefaultRenderersFactory(this), trackSelector, new DefaultLoadControl());
        VideoPlayerListener eventListener = new VideoPlayerListener(this);


        // Checks that this runs on the player's application thread before its listener list is
        // touched directly on the next line. addIfAbsent adds the holder only when an equal one is
        // not already in that list.
        player.verifyApplicationThread();
        player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(eventListener));


        String appName = getString(R.string.app_name);

        String appVersion;
        try {
            String packageName = getPackageName();
            appVersion = getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "?";
        }

        // For an app named Foo at version 2.1 on Android 10 this gives "Foo/2.1 (Linux;Android 10)
        // ExoPlayerLib/2.10.3". A failed package lookup puts "?" where the version goes.
        String userAgent = appName + "/" + appVersion
                + " (Linux;Android "
                + Build.VERSION.RELEASE
                + ") "
                + "ExoPlayerLib/2.10.3";

        // The null argument attaches no transfer listener. HTTP requests made through this factory
        // send the user agent built above.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, null);


        Uri mp4VideoUri = Uri.parse(videoUrl);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        // The trailing arguments are a null custom cache key, 1048576 bytes (1 MiB) as the
        // interval between continue-loading checks, and a null tag.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource(mp4VideoUri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null);
        player.prepare(videoSource);
        // Playback starts as soon as enough is buffered, with no user action.
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);
        // With the controller off, the viewer cannot pause or seek on screen.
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
