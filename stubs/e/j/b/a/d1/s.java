// Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer) under its obfuscated name e.j.b.a.d1.s.
package e.j.b.a.d1;

import android.content.Context;

public class s implements y {
    public s(Context context, String userAgent, j0 listener) {
    }
}
