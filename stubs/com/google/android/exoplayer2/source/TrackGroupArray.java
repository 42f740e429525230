// Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (ExoPlayer).
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
