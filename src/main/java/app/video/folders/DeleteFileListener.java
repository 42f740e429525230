/*
 * Dialog button handler that deletes the video file at a path, then asks the media scanner to
 * rescan that path and removes the matching media store row by id.
 */
package app.video.folders;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {

    public final String path;
    public final Context context;
    public final int mediaId;

    public DeleteFileListener(String path, Context context, int mediaId) {
        this.path = path;
        this.context = context;
        this.mediaId = mediaId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File videoFile = new File(path);
        // A failed delete skips both follow-up steps, so the media store keeps the entry.
        if (videoFile.delete()) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // For mediaId 42 the selection is "_id=42", with no selection arguments.
            String selection = MediaStore.Video.Media._ID + "=" + mediaId;
            contentResolver.delete(uri, selection, null);
        }

    }
}
