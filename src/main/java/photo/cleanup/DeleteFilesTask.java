/*
 * Deletes a chosen set of media files off the main thread while a progress dialog is shown, then
 * reports through DeleteCallback. Each file that is actually removed from disk is also dropped
 * from the caller's full list, its MediaStore row is deleted by path, and it is removed from the
 * static lists PhotoAlbumAdapter.photos, VideoAlbumAdapter.videos and its folder's list in
 * FolderListAdapter.albumMap. These removals work with a fresh item holding only the path, because
 * PhotoItem.equals compares path alone.
 */
package photo.cleanup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.gallery.album.FolderListAdapter;
import app.gallery.album.PhotoAlbumAdapter;
import app.gallery.album.VideoAlbumAdapter;

import java.io.File;
import java.util.ArrayList;

public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {

    public Activity activity;
    public DeleteCallback callback;
    public ProgressDialog progressDialog;
    /**
     * After a non-empty run this field is replaced by a new empty list, so it no longer refers to
     * the caller's selection.
     */
    public ArrayList<PhotoItem> itemsToDelete;
    /**
     * The caller's complete list. Each deleted item is removed from it in place, matched by path.
     */
    public ArrayList<PhotoItem> allPhotos;

    public DeleteFilesTask(Activity activity, DeleteCallback callback, ArrayList<PhotoItem> itemsToDelete, ArrayList<PhotoItem> allPhotos) {
        this.activity = activity;
        this.callback = callback;
        this.itemsToDelete = itemsToDelete;
        this.allPhotos = allPhotos;
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (itemsToDelete != null && itemsToDelete.size() > 0) {
            for (int i = 0; i < itemsToDelete.size(); i++) {
                File file = new File(itemsToDelete.get(i).path);
                // A file that fails to delete is skipped entirely: it stays in every list and its
                // MediaStore row is kept.
                if (file.delete()) {
                    allPhotos.remove(itemsToDelete.get(i));
                    int mediaType = -1;

                    // Matching is a case-sensitive suffix test: "a.jpg" gives 0 (photo), "b.mkv"
                    // gives 1 (video), and "c.webp" stays -1.
                    if (file.getName().endsWith(".jpg")
                            || file.getName().endsWith(".png")
                            || file.getName().endsWith(".jpeg")
                            || file.getName().endsWith(".gif")) {
                        mediaType = 0;
                    } else if (file.getName().endsWith(".mp4")
                            || file.getName().endsWith(".avi")
                            || file.getName().endsWith(".3gp")
                            || file.getName().endsWith(".wmv")
                            || file.getName().endsWith(".mkv")
                            || file.getName().endsWith(".flv")
                    ) {
                        mediaType = 1;
                    }
                    // An unknown type (-1, e.g. "A.JPG") gets both the photo and the video
                    // cleanup; each matches by path only.
                    if (mediaType != 1) {
                        // Delete the media for the photo
                        try {
                            // Resolver errors are ignored, so one failing row does not stop the
                            // remaining files.
                            activity.getContentResolver().delete(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    "_data=?",
                                    new String[]{new File(itemsToDelete.get(i).path).getAbsolutePath()});
                        } catch (Exception e) {
                        }
                        try {
                            if (PhotoAlbumAdapter.photos != null && PhotoAlbumAdapter.photos.size() > 0) {
                                PhotoItem item = new PhotoItem();
                                item.path = file.getAbsolutePath();
                                if (PhotoAlbumAdapter.photos.contains(item)) {
                                    PhotoAlbumAdapter.photos.remove(item);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    if (mediaType != 0) {
                        try {
                            activity.getContentResolver().delete(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    "_data=?",
                                    new String[]{new File(itemsToDelete.get(i).path).getAbsolutePath()});
                        } catch (Exception e) {
                        }
                        try {
                            if (VideoAlbumAdapter.videos != null && VideoAlbumAdapter.videos.size() > 0) {
                                PhotoItem item = new PhotoItem();
                                item.path = file.getAbsolutePath();
                                if (VideoAlbumAdapter.videos.contains(item)) {
                                    VideoAlbumAdapter.videos.remove(item);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The folder list is found by the deleted item's albumName, so the map key
                    // must equal that name. A null map lands in the empty catch and only this step
                    // is skipped.
                    String albumName = itemsToDelete.get(i).albumName;
                    try {
                        PhotoItem item = new PhotoItem();
                        item.path = file.getAbsolutePath();
                        if (FolderListAdapter.albumMap.containsKey(albumName)) {
                            ArrayList<PhotoItem> albumItems = FolderListAdapter.albumMap.get(albumName);
                            if (albumItems.contains(item)) {
                                albumItems.remove(item);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
            itemsToDelete = new ArrayList<>();
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog is shown only when the activity is not finishing, and it stays up until
        // onPostExecute dismisses it on the main thread.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        if (!activity.isFinishing()) {
            if (progressDialog != null) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onPostExecute(Void v) {
        super.onPostExecute(v);
        if (!activity.isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        if (callback != null) {
            // The callback gets the same fixed message even when no file was deleted, and its
            // return value is ignored.
            callback.onDeleteResult("Delete Successfully");
        }
    }

    /**
     * Implemented by callers to learn that the task has finished.
     */
    public interface DeleteCallback {
        String onDeleteResult(String result);
    }
}
