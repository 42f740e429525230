// Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer) under its obfuscated name e.j.b.a.i0.
package e.j.b.a;

public class i0 {
}
