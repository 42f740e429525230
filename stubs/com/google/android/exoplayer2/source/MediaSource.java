// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer), the type the player keeps.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
