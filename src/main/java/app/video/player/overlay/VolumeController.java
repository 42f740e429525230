package app.video.player.overlay;

import android.content.Context;
import android.media.AudioManager;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Volume of the music stream the player plays on.
 */
public class VolumeController {
    public final AudioManager audioManager;
    public AnimationTarget animationTarget;

    public VolumeController(Context context, SimpleExoPlayer player) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sets the music stream to volume, from 0 to the stream's maximum.
     */
    public void setVolume(int volume) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    /**
     * Receives the values of an AnimatorAlphaListener.
     */
    public interface AnimationTarget {
        void applyAnimatedValue(Float value);
    }
}
