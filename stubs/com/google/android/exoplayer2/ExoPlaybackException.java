// Stand-in for com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer).
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
