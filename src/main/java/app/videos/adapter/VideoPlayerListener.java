/*
 * Watches an ExoPlayer for the end of playback and finishes the Videoactivity it was built with.
 * The pass-through overrides behave the same as leaving them out, so an event is handled only by
 * replacing its super call.
 */
package app.videos.adapter;

import com.ralvolia.dengeplay.videosactivity.Videoactivity;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Only the playback-state callback does its own work. Every other callback just hands its
 * arguments to the listener's default method.
 */
public class VideoPlayerListener implements Player.EventListener {
    /**
     * Held for as long as the listener lives, so the activity stays reachable while the player
     * keeps this listener registered.
     */
    public final Videoactivity videoActivity;

    public VideoPlayerListener(Videoactivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void onSeekProcessed() {
        // Delegates to the interface default; each pass-through override below follows the same
        // pattern.
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    // Close the player screen once playback has ended
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4 is ExoPlayer's Player.STATE_ENDED; idle (1), buffering (2) and ready (3) leave the
        // screen open. playWhenReady is not checked, so reaching the end finishes the activity
        // whatever its value.
        if (playbackState == 4) {
            videoActivity.finish();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }
}
