package app.video.player;

/**
 * Receives a downloaded subtitle as text, or null when the download failed.
 */
public interface SubtitleCallback {
    void onSubtitleReady(String content);
}
