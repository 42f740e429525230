// Stand-in for com.google.android.exoplayer2.Player (ExoPlayer) under its obfuscated name e.j.b.a.j0,
// with its EventListener b_2 (e = onPlayerStateChanged, n = onPositionDiscontinuity, c = onSeekProcessed).
package e.j.b.a;

import e.j.b.a.b1.j;
import e.j.b.a.z0.m0;

public interface j0 {
    interface b_2 {
        void c();

        void A(m0 trackGroups, j trackSelections);

        void D(boolean isLoading);

        void F(i0 playbackParameters);

        void g(int repeatMode);

        void e(boolean playWhenReady, int playbackState);

        void n(int reason);

        void f(boolean shuffleModeEnabled);

        void o(v error);

        void m(r0 timeline, Object manifest, int reason);
    }
}
