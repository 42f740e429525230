// Stand-in for com.google.android.exoplayer2.source.ConcatenatingMediaSource (ExoPlayer): one window
// per source, in order; nothing is loaded.
package com.google.android.exoplayer2.source;

import e.j.b.a.d1.q;

public class ConcatenatingMediaSource extends q {
    public final q[] sources;

    public ConcatenatingMediaSource(q... sources) {
        this.sources = sources;
    }
}
