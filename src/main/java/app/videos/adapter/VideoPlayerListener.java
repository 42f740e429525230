package app.videos.adapter;

import com.ralvolia.dengeplay.videosactivity.Videoactivity;

import e.j.b.a.b1.j;
import e.j.b.a.i0;
import e.j.b.a.j0;
import e.j.b.a.k0;
import e.j.b.a.r0;
import e.j.b.a.v;
import e.j.b.a.z0.m0;

/**
 * Only the playback-state callback does its own work. Every other callback just passes its
 * arguments to a k0 static method.
 */
public class VideoPlayerListener implements j0.b_2 {
    public final Videoactivity videoActivity;

    public VideoPlayerListener(Videoactivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public void c() {
        k0.g(this);
    }

    @Override
    public void A(m0 trackGroups, j trackSelections) {
        k0.j(this, trackGroups, trackSelections);
    }

    @Override
    public void D(boolean isLoading) {
        k0.h(this, isLoading);
    }

    @Override
    public void F(i0 playbackParameters) {
        k0.b(this, playbackParameters);
    }

    @Override
    public void g(int repeatMode) {
        k0.e(this, repeatMode);
    }

    // Close the player screen once playback has ended
    @Override
    public void e(boolean playWhenReady, int playbackState) {
        // Only state 4 finishes the activity. Other states, and the playWhenReady value, are
        // ignored.
        if (playbackState == 4) {
            videoActivity.finish();
        }
    }

    @Override
    public void n(int reason) {
        k0.f(this, reason);
    }

    @Override
    public void f(boolean shuffleModeEnabled) {
        k0.a(this, shuffleModeEnabled);
    }

    @Override
    public void o(v error) {
        k0.c(this, error);
    }

    @Override
    public void m(r0 timeline, Object manifest, int reason) {
        k0.i(this, timeline, manifest, reason);
    }
}
