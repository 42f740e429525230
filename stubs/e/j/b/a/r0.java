// Stand-in for com.google.android.exoplayer2.Timeline (ExoPlayer) under its obfuscated name e.j.b.a.r0.
package e.j.b.a;

public class r0 {
}
