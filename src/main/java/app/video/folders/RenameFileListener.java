package app.video.folders;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class RenameFileListener implements DialogInterface.OnClickListener {
    public final String path;
    public final String oldName;
    public final EditText newNameInput;
    public final Context context;
    public final String videoFormat;

    public RenameFileListener(String path, String oldName, EditText newNameInput, Context context, String videoFormat, int mediaId) {
        this.path = path;
        this.oldName = oldName;
        this.newNameInput = newNameInput;
        this.context = context;
        this.videoFormat = videoFormat;
        this.mediaId = mediaId;
    }

    public final int mediaId;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final File from = new File(path);
        // Builds the new path by text replacement in the file name only, so folders keep their
        // names. For example, "/clip/clip.mp4" with old "clip" and new "trip" gives
        // "/clip/trip.mp4".
        String newPath = new File(from.getParentFile(), from.getName().replace(oldName, newNameInput.getText().toString())).getPath();
        final File to = new File(newPath);

        // If the target already exists, only a toast is shown. The file and the media store entry
        // are left unchanged.
        if (to.exists()) {
            Toast.makeText(context, "Same File Exists", Toast.LENGTH_LONG).show();
        } else {
            // The display name adds the extension back. For example, "trip" plus ".mp4" gives
            // "trip.mp4".
            final String filename = newNameInput.getText().toString() + videoFormat;

            // A refused rename leaves the media store entry as it is and tells the user.
            if (!from.renameTo(to)) {
                Toast.makeText(context, "Media file failed to rename.", Toast.LENGTH_LONG).show();
                return;
            }

            String newFilePath = to.toString();

            // point the media store entry at the renamed file
            ContentResolver resolver = context.getContentResolver();
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String selection;
            // The row is matched by _ID rather than by the old DATA path, so the same entry is
            // updated.
            selection = MediaStore.Video.Media._ID + "=" + mediaId;
            // The capacity of 2 matches the two values put below.
            ContentValues contentValues = new ContentValues(2);
            contentValues.put(MediaStore.Video.Media.DATA, newFilePath);
            contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
            resolver.update(uri, contentValues, selection, null);

        }

    }
}
