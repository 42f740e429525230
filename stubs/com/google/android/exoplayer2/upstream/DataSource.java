// Stand-in for com.google.android.exoplayer2.upstream.DataSource (ExoPlayer), with its Factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
