// Stand-in for com.google.android.exoplayer2.Timeline (ExoPlayer).
package com.google.android.exoplayer2;

public class Timeline {
}
