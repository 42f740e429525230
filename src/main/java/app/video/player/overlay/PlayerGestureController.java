/*
 * Gathers the player, its view and the volume and brightness overlay views, and offers playback
 * actions: ten-second seeks with an on-screen time label, seeking to a position, and changing
 * window brightness. All views are looked up once in the constructor, and the player reference is
 * also handed to a VolumeController created there. The seek methods show the label but leave it
 * visible; hideOverlayDelayed is the call that removes it one second later.
 */
package app.video.player.overlay;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvolia.dengeplay.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerGestureController implements VideoHost {
    public Context context;
    public View rootView;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ImageView volumeIcon, brightnessIcon;
    public RelativeLayout volumeLayout;
    public ProgressBar volumeProgress;
    public RelativeLayout brightnessLayout;
    public ProgressBar brightnessProgress;
    public VolumeController volumeController;
    public ImageView volumeButton;
    public TextView overlayText;
    public int progressScale;
    /**
     * maxVolume is the music stream's maximum, read once in the constructor through the
     * VolumeController's AudioManager and fixed for this object's life.
     */
    public final int maxVolume;
    public AudioManager audioManager;
    public int currentVolume;
    public DefaultTimeBar timeBar;

    /**
     * Every view id must exist under rootView. The context must be an Activity, because
     * setScreenBrightness casts it.
     */
    public PlayerGestureController(Context context, View rootView, TextView overlayTextView, SimpleExoPlayer player, PlayerView playerView, ImageButton volumeButton, DefaultTimeBar timeBar) {
        this.context = context;
        volumeController = new VolumeController(context, player);
        this.rootView = rootView;
        this.playerView = playerView;
        volumeIcon = rootView.findViewById(R.id.volumeImageView);
        brightnessIcon = rootView.findViewById(R.id.brightnessImageView);
        volumeLayout = rootView.findViewById(R.id.volumeRelativeLayout);
        volumeProgress = rootView.findViewById(R.id.volumeProgressBar);
        brightnessLayout = rootView.findViewById(R.id.brightnessRelativeLayout);
        brightnessProgress = rootView.findViewById(R.id.brightnessProgressBar);
        this.player = player;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // currentVolume starts at the music stream volume read here; the volume gesture updates it.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.volumeButton = volumeButton;
        this.overlayText = overlayTextView;
        this.timeBar = timeBar;
        maxVolume = volumeController.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public long getDuration() {
        return this.player.getDuration();
    }


    /**
     * Each call posts a new delayed hide without removing earlier ones, so an older post can hide
     * text that was shown after it.
     */
    public void hideOverlayDelayed() {
        overlayText.postDelayed(new Runnable() {
            @Override
            public void run() {
                overlayText.setVisibility(View.GONE);
            }
        }, 1000);
    }

    public void seekForward() {
        // Example: at 50,000 ms of a 60,000 ms video the target is 60,000, which is not below the
        // duration, so nothing happens; at 45,000 it seeks to 55,000 and shows the label.
        long newPosition = this.player.getCurrentPosition() + 10000;
        if (newPosition < this.player.getDuration()) {
            this.seekTo(newPosition);
            showOverlayText(common.util.AppUtils.formatTime(newPosition, false) +
                    " [+" + common.util.AppUtils.formatTime(10000, false) + "]");
        }
    }

    public void seekBackward() {
        long newPosition = this.player.getCurrentPosition() - 10000;
        // The check is strictly greater than zero, so at exactly 10,000 ms the target 0 is
        // rejected; backward seeks stop short of the start instead of clamping to it.
        if (newPosition > 0) {
            this.seekTo(newPosition);
            showOverlayText(common.util.AppUtils.formatTime(newPosition, false) +
                    " [-" + common.util.AppUtils.formatTime(10000, false) + "]");
        }
    }

    public void seekTo(long position) {

        // Seeks within the current window, and setting playWhenReady makes every seek also resume
        // playback if it was paused.
        this.player.seekTo(this.player.getCurrentWindowIndex(), position);
        this.player.setPlayWhenReady(true);
    }

    public void showOverlayText(String text) {
        overlayText.setVisibility(View.VISIBLE);
        overlayText.setText(text);
    }

    public void setScreenBrightness(float brightnessValue) {
        // Brightness changes for this window only, not the system setting, and the edited
        // attributes must be written back with setAttributes to take effect. Values from 0 to 1
        // set a level, and a negative value follows the user's preference.
        final WindowManager.LayoutParams windowManagerLayoutParams = ((Activity) context).getWindow().getAttributes();
        windowManagerLayoutParams.screenBrightness = brightnessValue;

        Log.d("ScreenBrightness window", brightnessValue + "");
        ((Activity) context).getWindow().setAttributes(windowManagerLayoutParams);
    }



}
