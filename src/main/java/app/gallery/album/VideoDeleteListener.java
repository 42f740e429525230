/*
 * Receives the delete task's result and returns the video grid to browsing: selection emptied,
 * selection mode off, any open bar finished, and every cell rebound from the shared video list.
 */
package app.gallery.album;

import photo.cleanup.DeleteFilesTask;

import java.util.ArrayList;

public class VideoDeleteListener implements DeleteFilesTask.DeleteCallback {
    public final VideoAlbumAdapter adapter;

    public VideoDeleteListener(VideoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String onDeleteResult(String result) {
        adapter.selectionMode = false;
        adapter.selectedVideos = new ArrayList<>();
        adapter.selectedVideos.clear();
        if (VideoAlbumAdapter.actionMode != null) {
            VideoAlbumAdapter.actionMode.finish();
        }
        adapter.notifyDataSetChanged();
        return null;
    }
}
