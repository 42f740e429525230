// Stand-in for com.google.android.exoplayer2.upstream.DataSource.Factory (ExoPlayer) under its obfuscated name e.j.b.a.d1.y.
package e.j.b.a.d1;

public interface y {
}
