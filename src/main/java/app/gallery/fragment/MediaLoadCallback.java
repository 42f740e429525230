/*
 * Handles load-result messages for VideoAlbumFragment on the handler that the fragment builds in
 * onCreateView. It reads and writes the fragment's public views and adapter directly. Every
 * message hides the progress layout. Only what 100 with a non-empty list fills the shared static
 * adapter list and animates the grid; a null or empty list shows the no-items layout instead.
 */
package app.gallery.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import app.gallery.album.VideoAlbumAdapter;

import java.util.ArrayList;

public class MediaLoadCallback implements Handler.Callback {

    private final VideoAlbumFragment fragment;

    public MediaLoadCallback(VideoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {

        fragment.progressLayout.setVisibility(View.GONE);

        // what 100 carries the loaded video list in obj
        if (msg.what == 100 && fragment.adapter != null) {

            ArrayList videos = (ArrayList) msg.obj;

            if (videos != null && videos.size() > 0) {

                VideoAlbumAdapter.videos = videos;
                fragment.adapter.notifyDataSetChanged();

                fragment.recyclerView.scheduleLayoutAnimation();

            } else {

                fragment.noItemLayout.setVisibility(View.VISIBLE);

            }
        }
        // Returning false passes the message on to the Handler's own handleMessage, which does
        // nothing in a plain Handler.
        return false;
    }
}
