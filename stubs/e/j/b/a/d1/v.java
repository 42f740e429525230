// Stand-in for com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy (ExoPlayer) under its obfuscated name e.j.b.a.d1.v.
package e.j.b.a.d1;

public class v {
}
