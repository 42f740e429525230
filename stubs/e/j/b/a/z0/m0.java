// Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (ExoPlayer) under its obfuscated name e.j.b.a.z0.m0.
package e.j.b.a.z0;

public class m0 {
}
