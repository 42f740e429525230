// Stand-in for the default methods of com.google.android.exoplayer2.Player.EventListener (ExoPlayer),
// desugared into e.j.b.a.k0: each does nothing.
package e.j.b.a;

import e.j.b.a.b1.j;
import e.j.b.a.z0.m0;

public final class k0 {
    private k0() {
    }

    public static void g(j0.b_2 listener) {
    }

    public static void j(j0.b_2 listener, m0 trackGroups, j trackSelections) {
    }

    public static void h(j0.b_2 listener, boolean isLoading) {
    }

    public static void b(j0.b_2 listener, i0 playbackParameters) {
    }

    public static void e(j0.b_2 listener, int repeatMode) {
    }

    public static void f(j0.b_2 listener, int reason) {
    }

    public static void a(j0.b_2 listener, boolean shuffleModeEnabled) {
    }

    public static void c(j0.b_2 listener, v error) {
    }

    public static void i(j0.b_2 listener, r0 timeline, Object manifest, int reason) {
    }
}
