// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (ExoPlayer).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
