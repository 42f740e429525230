// Stand-in for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer) under its obfuscated name e.j.b.a.v.
package e.j.b.a;

public class v extends Exception {
}
