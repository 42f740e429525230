// Stand-in for com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory (ExoPlayer) under its obfuscated name e.j.b.a.d1.u.
package e.j.b.a.d1;

public class u implements y {
    public u(String userAgent, j0 listener) {
    }
}
