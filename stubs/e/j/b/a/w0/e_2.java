// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (ExoPlayer) under its obfuscated name e.j.b.a.w0.e_2.
package e.j.b.a.w0;

public class e_2 {
}
