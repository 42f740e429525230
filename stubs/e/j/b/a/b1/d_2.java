// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (ExoPlayer) under its obfuscated name e.j.b.a.b1.d_2.
package e.j.b.a.b1;

public class d_2 {
}
