// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer). Decodes nothing: it keeps its
// media source, window, position, duration (read from a local file's metadata), play-when-ready,
// playback state, speed and repeat mode, and tells the listeners of its player core.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class SimpleExoPlayer {
    public static final int STATE_IDLE = 1, STATE_READY = 3;
    /** C.TIME_UNSET */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final Context context;
    public final BasePlayer player = new BasePlayer();
    public MediaSource source;
    public int window;
    public long position;
    public long duration = TIME_UNSET;
    public boolean playWhenReady;
    public int state = STATE_IDLE;
    public PlaybackParameters playbackParameters = new PlaybackParameters(1f);
    /** Player.REPEAT_MODE_OFF (0) or REPEAT_MODE_ONE (1) */
    public int repeatMode;

    public SimpleExoPlayer(Context context) {
        this.context = context;
    }

    /**
     * Checks no thread, unlike ExoPlayer.
     */
    public void verifyApplicationThread() {
    }

    /**
     * Goes straight to READY with no buffering state, unlike ExoPlayer, and the position never
     * advances afterwards.
     */
    public void prepare(MediaSource mediaSource) {
        source = mediaSource;
        window = 0;
        position = 0;
        duration = windowDuration();
        setState(STATE_READY);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (BasePlayer.ListenerHolder holder : player.listeners) holder.listener.onPlayerStateChanged(playWhenReady, state);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public int getCurrentWindowIndex() {
        return window;
    }

    /**
     * Takes any window index without ExoPlayer's range check.
     */
    public void seekTo(int windowIndex, long positionMs) {
        window = windowIndex;
        position = positionMs;
        duration = windowDuration();
        for (BasePlayer.ListenerHolder holder : player.listeners) {
            holder.listener.onPositionDiscontinuity(1);
            holder.listener.onSeekProcessed();
        }
    }

    /**
     * Tells no listener, unlike ExoPlayer's onPlaybackParametersChanged.
     */
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    /**
     * Tells no listener, unlike ExoPlayer's onRepeatModeChanged.
     */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    /**
     * Tells no listener of the state change.
     */
    public void release() {
        source = null;
        state = STATE_IDLE;
    }

    private void setState(int newState) {
        state = newState;
        for (BasePlayer.ListenerHolder holder : player.listeners) holder.listener.onPlayerStateChanged(playWhenReady, state);
    }

    /** The duration of the current window: its source, or that window of a ConcatenatingMediaSource. */
    private long windowDuration() {
        MediaSource windowSource = source instanceof ConcatenatingMediaSource
                ? ((ConcatenatingMediaSource) source).sources[window] : source;
        return windowSource instanceof ProgressiveMediaSource ? readDuration(((ProgressiveMediaSource) windowSource).uri) : TIME_UNSET;
    }

    private long readDuration(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null && !scheme.equals("file") && !scheme.equals("content")) return TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? TIME_UNSET : Long.parseLong(value);
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
