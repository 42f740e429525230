// Stand-in for com.google.android.exoplayer2.source.ConcatenatingMediaSource (ExoPlayer): one window
// per source, in order; nothing is loaded.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.source.MediaSource;

public class ConcatenatingMediaSource implements MediaSource {
    public final MediaSource[] sources;

    public ConcatenatingMediaSource(MediaSource... sources) {
        this.sources = sources;
    }
}
