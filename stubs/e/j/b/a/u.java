// Stand-in for com.google.android.exoplayer2.DefaultRenderersFactory (ExoPlayer) under its obfuscated name e.j.b.a.u.
package e.j.b.a;

import android.content.Context;

public class u {
    public u(Context context) {
    }
}
