// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (ExoPlayer) under its obfuscated name e.j.b.a.b1.j.
package e.j.b.a.b1;

public class j {
}
