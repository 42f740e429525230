// Stand-in for com.google.android.exoplayer2.source.ProgressiveMediaSource (ExoPlayer): keeps the
// media uri; nothing is loaded.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public class ProgressiveMediaSource implements MediaSource {
    public final Uri uri;

    /**
     * Ignores every argument but the uri, and nothing loads.
     */
    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                  DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes, Object tag) {
        this.uri = uri;
    }
}
