// Stand-in for com.google.android.exoplayer2.upstream.TransferListener (ExoPlayer) under its obfuscated name e.j.b.a.d1.j0.
package e.j.b.a.d1;

public interface j0 {
}
