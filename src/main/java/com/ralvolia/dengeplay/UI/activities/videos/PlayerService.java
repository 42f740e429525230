/*
 * Service that owns a floating player window and one ExoPlayer. onCreate builds the player,
 * inflates the popup and adds it to the window manager. onStartCommand loads the saved playlist
 * and calls playVideos, which other screens can also call through the static instance. The close
 * button stops the service, and onDestroy removes the window and releases the player.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvolia.dengeplay.R;

import app.storage.AppPreferences;
import app.video.player.VideoTemplate;
import common.util.AppUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.util.ArrayList;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/**
 * Popup player: plays the playlist in a small window over other apps, started by GetPermission
 * once drawing over other apps is allowed. While it runs, the video lists hand it their video
 * through instance.
 */
public class PlayerService extends Service implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service is alive.
     */
    public static PlayerService instance;

    public WindowManager windowManager;
    public View popupView;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ArrayList<VideoTemplate> videos;
    public int currentIndex;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound, so no binder is returned.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        player = AppUtils.createPlayer(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        popupView = LayoutInflater.from(this).inflate(R.layout.player_popup_window, null);
        playerView = popupView.findViewById(R.id.popup_player);
        playerView.setPlayer(player);
        popupView.findViewById(R.id.iv_popup_close).setOnClickListener(this);
        // The window wraps its content at the top start corner. FLAG_NOT_FOCUSABLE keeps key input
        // with the app underneath, and from API 26 overlays must use TYPE_APPLICATION_OVERLAY.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(popupView, params);
    }

    /**
     * Plays the saved playlist from item key_current.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ArrayList<VideoTemplate> list = VideoPlayActivity.readPlaylist(this);
            // The index must lie within the saved playlist, or list.get throws; without the extra,
            // playback starts at item 0.
            int index = intent.getIntExtra("key_current", 0);
            playVideos(index, list, list.get(index));
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    /**
     * Replaces what the popup plays with list, from item index, current being that item.
     */
    public void playVideos(int index, ArrayList<VideoTemplate> list, VideoTemplate current) {
        videos = list;
        currentIndex = index;
        player.prepare(VideoPlayActivity.buildMediaSource(this, list));
        // After preparing, playback jumps to the start of the item at index and begins at once.
        player.seekTo(index, 0L);
        player.setPlayWhenReady(true);
        // Records current as the last played video.
        AppPreferences.getInstance(this).saveVideo(current);
    }

    @Override
    public void onClick(View v) {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without removing the popup, the overlay would outlive the service; the player is then
        // released to free its resources.
        windowManager.removeView(popupView);
        player.release();
        instance = null;
    }
}
