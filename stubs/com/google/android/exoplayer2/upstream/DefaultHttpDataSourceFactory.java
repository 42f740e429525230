// Stand-in for com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory (ExoPlayer).
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements DataSource.Factory {
    /**
     * Ignores its arguments.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener listener) {
    }
}
