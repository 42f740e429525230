// Stand-in for com.google.android.exoplayer2.upstream.TransferListener (ExoPlayer).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
