// Stand-in for com.google.android.exoplayer2.DefaultLoadControl (ExoPlayer).
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
