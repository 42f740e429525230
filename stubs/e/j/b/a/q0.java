// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer) under its obfuscated name
// e.j.b.a.q0. Decodes nothing: it keeps its media source, window, position, duration (read from a
// local file's metadata), play-when-ready, playback state, speed and repeat mode, and tells the
// listeners in c.h.
package e.j.b.a;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;

import e.j.b.a.d1.q;
import e.j.b.a.z0.e0;

public class q0 {
    public static final int STATE_IDLE = 1, STATE_READY = 3;
    /** C.TIME_UNSET */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final Context context;
    public final o c = new o();
    public q source;
    public int window;
    public long position;
    public long duration = TIME_UNSET;
    public boolean playWhenReady;
    public int state = STATE_IDLE;
    public i0 playbackParameters = new i0(1f);
    /** Player.REPEAT_MODE_OFF (0) or REPEAT_MODE_ONE (1) */
    public int repeatMode;

    public q0(Context context) {
        this.context = context;
    }

    /** verifyApplicationThread */
    public void O() {
    }

    /** prepare */
    public void D(q mediaSource) {
        source = mediaSource;
        window = 0;
        position = 0;
        duration = windowDuration();
        setState(STATE_READY);
    }

    /** setPlayWhenReady */
    public void d(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (o.a_2 holder : c.h) holder.a.e(playWhenReady, state);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    /** getCurrentWindowIndex */
    public int x() {
        return window;
    }

    /** seekTo(windowIndex, positionMs) */
    public void i(int windowIndex, long positionMs) {
        window = windowIndex;
        position = positionMs;
        duration = windowDuration();
        for (o.a_2 holder : c.h) {
            holder.a.n(1);
            holder.a.c();
        }
    }

    public void setPlaybackParameters(i0 playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void release() {
        source = null;
        state = STATE_IDLE;
    }

    private void setState(int newState) {
        state = newState;
        for (o.a_2 holder : c.h) holder.a.e(playWhenReady, state);
    }

    /** The duration of the current window: its source, or that window of a ConcatenatingMediaSource. */
    private long windowDuration() {
        q windowSource = source instanceof ConcatenatingMediaSource
                ? ((ConcatenatingMediaSource) source).sources[window] : source;
        return windowSource instanceof e0 ? readDuration(((e0) windowSource).uri) : TIME_UNSET;
    }

    private long readDuration(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null && !scheme.equals("file") && !scheme.equals("content")) return TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? TIME_UNSET : Long.parseLong(value);
        } catch (RuntimeException e) {
            return TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
