/*
 * Deletes whole folders off the main thread while a progress dialog is shown. For each pending
 * folder name it takes the directory from the first item's folderPath in photosByFolder and
 * deletes every entry in it. Each deleted file also loses its MediaStore row and its entry in
 * PhotoAlbumAdapter.photos or VideoAlbumAdapter.videos, matched by path. Each folder whose path is
 * a directory is then removed from both pendingFolders and photosByFolder. Afterwards a non-null
 * listener, cast to FolderDeleteCallback, has its folder adapter rebuilt from
 * FolderListAdapter.albumMap, cleared of selection and re-sorted.
 */
package photo.cleanup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.provider.MediaStore;

import app.gallery.album.FolderDeleteCallback;
import app.gallery.album.FolderListAdapter;
import app.gallery.album.PhotoAlbumAdapter;
import app.gallery.album.VideoAlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DeleteFolderTask extends AsyncTask<Void, Void, Void> {

    public Activity activity;
    public Listener listener;
    public ProgressDialog progressDialog;
    /**
     * Folder names still to delete. Each one whose directory was processed is removed, so what
     * remains are folders whose path was not a directory or that were never reached.
     */
    public ArrayList<String> pendingFolders;
    /**
     * Maps folder name to its items. Processed folders are removed from it.
     */
    public HashMap<String, ArrayList<PhotoItem>> photosByFolder;


    public DeleteFolderTask(Activity activity, Listener listener, ArrayList<String> folders, HashMap<String, ArrayList<PhotoItem>> photosByFolder) {
        this.activity = activity;
        this.listener = listener;
        this.pendingFolders = folders;
        this.photosByFolder = photosByFolder;
    }

    /**
     * Classifies a file by case-sensitive name suffix: 0 for the listed image extensions, 1 for
     * the listed video extensions, -1 otherwise. Example: "clip.flv" gives 1 and "notes.txt" gives
     * -1.
     */
    public int getMediaType(File file) {

        if (file.getName().endsWith(".jpg")
                || file.getName().endsWith(".png")
                || file.getName().endsWith(".jpeg")
                || file.getName().endsWith(".gif")) {
            return 0;
        } else if (file.getName().endsWith(".mp4")
                || file.getName().endsWith(".avi")
                || file.getName().endsWith(".3gp")
                || file.getName().endsWith(".wmv")
                || file.getName().endsWith(".mkv")
                || file.getName().endsWith(".flv")
        ) {
            return 1;
        }

        return -1;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // Any exception below is swallowed and ends the task with nothing further deleted.
            // That includes a missing map entry or an empty item list for a folder.
            if (photosByFolder != null && photosByFolder.size() > 0 && pendingFolders != null && pendingFolders.size() > 0) {
                // Walks a copy, since each deleted folder is removed from pendingFolders below.
                for (String folderName : new ArrayList<>(pendingFolders)) {
                    // The directory comes from the first item's folderPath, so each pending
                    // folder must map to a non-empty list.
                    String path = photosByFolder.get(folderName).get(0).folderPath;


                    File dir = new File(path);
                    // When the path is not a directory, the folder stays in both collections and
                    // the loop moves on.
                    if (dir.isDirectory()) {

                        // list returns bare names, so each one is joined back to dir. A null
                        // result lands in the outer catch and ends the task.
                        String[] children = dir.list();
                        for (String child : children) {
                            File file = new File(dir, child);
                            // Only entries that were actually deleted get the MediaStore and list
                            // cleanup. The directory itself is never deleted.
                            if (file.delete()) {

                                int mediaType = getMediaType(file);
                                // An unknown type (-1, e.g. "A.JPG") gets both the photo and the
                                // video cleanup; each matches by path only.
                                if (mediaType != 1) {
                                    // Delete the media for the photo
                                    try {
                                        activity.getContentResolver().delete(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                "_data=?",
                                                new String[]{file.getAbsolutePath()});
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
                                        // Unlike a resolver failure, a failure while editing the
                                        // shared list ends the whole task at once, leaving later
                                        // files and folders untouched and this folder still
                                        // pending.
                                        return null;
                                    }
                                }
                                if (mediaType != 0) {
                                    try {
                                        activity.getContentResolver().delete(
                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                "_data=?",
                                                new String[]{file.getAbsolutePath()});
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
                                        return null;
                                    }
                                }

                            }
                        }

                        // Reached only after every child has been tried. remove(Object) on the
                        // list drops the first equal name.
                        this.pendingFolders.remove(folderName);
                        photosByFolder.remove(folderName);
                    }

                }


            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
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
        if (listener != null) {

            // The listener must be a FolderDeleteCallback, otherwise this cast throws on the main
            // thread.
            FolderDeleteCallback folderCallback = (FolderDeleteCallback) listener;
            // Names come from the static FolderListAdapter.albumMap, not from photosByFolder, so
            // this task's removals show only if both refer to the same map.
            folderCallback.folderAdapter.folderNames = FolderListAdapter.albumMap.keySet().toArray
                    (new String[FolderListAdapter.albumMap.size()]);
            // Leaves selection mode with an empty selection and finishes any open action mode
            // before re-sorting.
            folderCallback.folderAdapter.selectionMode = false;
            folderCallback.folderAdapter.selectedFolders
                    = new ArrayList<>();
            folderCallback.folderAdapter.selectedFolders.clear();
            if (FolderListAdapter.actionMode != null)
                FolderListAdapter.actionMode.finish();

            folderCallback.folderAdapter.sortFolders();
        }
    }

    /**
     * Has no methods. onPostExecute casts the listener to FolderDeleteCallback to reach its folder
     * adapter.
     */
    public interface Listener {


    }
}
