// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (ExoPlayer).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
