// Stand-in for com.google.android.exoplayer2.DefaultLoadControl (ExoPlayer) under its obfuscated name e.j.b.a.s.
package e.j.b.a;

public class s {
}
