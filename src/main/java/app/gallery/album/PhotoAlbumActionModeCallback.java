/*
 * Drives the contextual action bar shown while photos are selected in the album grid, acting
 * directly on the adapter's public selection fields. Delete asks for confirmation, then hands the
 * selection and the full static photo list to a background delete task. The task reports back to a
 * PhotoDeleteListener bound to the same adapter. Share puts every selected file into one
 * multi-item send intent. When the bar closes, it resets the adapter's selection state and the
 * shared static action-mode reference, so the next long press starts from a clean adapter.
 */
package app.gallery.album;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import com.ralvolia.dengeplay.R;

import java.io.File;
import java.util.ArrayList;

import photo.cleanup.DeleteFilesTask;
import photo.cleanup.PhotoItem;

public class PhotoAlbumActionModeCallback implements ActionMode.Callback {
    /**
     * Adapter whose selection fields this callback reads and rewrites; the adapter builds this
     * callback in its constructor and passes itself in.
     */
    public final PhotoAlbumAdapter adapter;

    public PhotoAlbumActionModeCallback(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning true lets the bar appear with the inflated delete, select-all and share items.
        actionMode.getMenuInflater().inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False tells the framework the menu was left unchanged; icon swaps are made directly on
        // the clicked item instead.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.ic_delete:
                // A null or empty selection skips the dialog and only shows a hint toast.
                if (adapter.selectedPhotos != null && adapter.selectedPhotos.size() > 0) {
                    new AlertDialog.Builder(this.adapter.activity)
                            .setTitle("Delete")
                            .setMessage("Are you sure want to delete it.")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                // Checked again at click time because the lambda reads the adapter
                                // field then, and the bar's destroy hook may have emptied the
                                // selection while the dialog was open.
                                if (adapter.selectedPhotos != null && adapter.selectedPhotos.size() > 0) {
                                    // The task gets the selected items and the album's whole list;
                                    // the listener then empties the selection and rebinds the
                                    // grid.
                                    new DeleteFilesTask(adapter.activity, new PhotoDeleteListener(adapter), adapter.selectedPhotos, PhotoAlbumAdapter.photos).execute();
                                }
                                dialog.dismiss();
                            })
                            .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    Toast.makeText(this.adapter.activity, "Select Photo for delete.", Toast.LENGTH_SHORT).show();
                }
                // True marks the click as handled, so the framework does not pass it on.
                return true;
            case R.id.ic_selectall:
                // Alternates on each press: the first press selects all and shows the select-all
                // icon, the next clears. Only selectAllPending holds this state.
                if (adapter.selectAllPending) {
                    adapter.selectAllPending = false;
                    menuItem.setIcon(adapter.activity.getResources().getDrawable(R.drawable.ic_selectall));
                    // select every photo of the album
                    if (PhotoAlbumAdapter.photos != null && PhotoAlbumAdapter.photos.size() > 0) {
                        // A fresh list is filled rather than the album list being assigned, so
                        // later removals from the selection leave the album's photos untouched.
                        adapter.selectedPhotos = new ArrayList<>();
                        adapter.selectedPhotos.clear();
                        adapter.selectedPhotos.addAll(PhotoAlbumAdapter.photos);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.selectAllPending = true;
                    menuItem.setIcon(adapter.activity.getResources().getDrawable(R.drawable.ic_unselectall));
                    // clearSelection also finishes the open bar, so this press closes it and
                    // onDestroyActionMode runs next.
                    adapter.clearSelection();
                }
                return true;
            case R.id.ic_share:
                if (adapter.selectedPhotos != null && adapter.selectedPhotos.size() > 0) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                    shareIntent.setType("image/jpeg");
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (PhotoItem photo : adapter.selectedPhotos) {
                        File file = new File(photo.path);
                        // From Android N, passing a file URI to another app is rejected, so a
                        // FileProvider content URI under the package name plus ".provider" is
                        // used; older versions get a plain file URI.
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file) : Uri.fromFile(file);
                        uris.add(uri);
                    }
                    // ACTION_SEND_MULTIPLE expects all streams as one list under EXTRA_STREAM.
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    adapter.activity.startActivity(shareIntent);
                } else {
                    Toast.makeText(this.adapter.activity, "Select Photos", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                // Unknown items return false so the framework can handle them elsewhere.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs whenever the bar closes: by the back button, by clearSelection, by an emptied
        // selection or by a new long press.
        this.adapter.selectionMode = false;
        // The next bar's first "select all" press selects everything again.
        this.adapter.selectAllPending = true;
        this.adapter.clearSelection();
        // Nulled so later code sees that no bar is open.
        PhotoAlbumAdapter.actionMode = null;
    }
}
