// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (ExoPlayer).
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
