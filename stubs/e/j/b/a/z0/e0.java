// Stand-in for com.google.android.exoplayer2.source.ProgressiveMediaSource (ExoPlayer) under its
// obfuscated name e.j.b.a.z0.e0: keeps the media uri; nothing is loaded.
package e.j.b.a.z0;

import android.net.Uri;

import e.j.b.a.d1.q;
import e.j.b.a.d1.v;
import e.j.b.a.d1.y;
import e.j.b.a.w0.e_2;

public class e0 extends q {
    public final Uri uri;

    public e0(Uri uri, y dataSourceFactory, e_2 extractorsFactory, v loadErrorHandlingPolicy,
              String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }
}
