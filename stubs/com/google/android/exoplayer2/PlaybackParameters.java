// Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer): the playback speed.
package com.google.android.exoplayer2;

public class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
