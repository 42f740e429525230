// Stand-in for com.google.android.exoplayer2.PlaybackParameters (ExoPlayer) under its obfuscated name e.j.b.a.i0:
// the playback speed.
package e.j.b.a;

public class i0 {
    public final float speed;

    public i0(float speed) {
        this.speed = speed;
    }
}
