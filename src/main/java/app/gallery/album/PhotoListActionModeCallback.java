/*
 * Drives the contextual action bar over PhotoListAdapter's grid, and reads and replaces the
 * adapter's selectedPhotos, photos, selectAllPending, selectionMode and actionMode fields. Share
 * turns each selected path into a URI and sends the whole list in one ACTION_SEND_MULTIPLE intent.
 * Delete asks for confirmation, then runs DeleteFilesTask with PhotoDeleteCallback. The select-all
 * item flips between selecting every photo and clearing the selection, keyed on selectAllPending.
 */
package app.gallery.album;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import com.ralvolia.dengeplay.R;

import photo.cleanup.DeleteFilesTask;
import photo.cleanup.PhotoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Contextual action bar for photo selection: share, delete, and select or unselect all.
 */
public class PhotoListActionModeCallback implements ActionMode.Callback {
    /**
     * This is the adapter that opened the bar; every action reads and writes its public fields
     * directly, and no state is kept here.
     */
    public final PhotoListAdapter photoAdapter;

    public PhotoListActionModeCallback(PhotoListAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        // This is the same menu resource the album screen's bar uses, so the ids handled below are
        // ic_share, ic_delete and ic_selectall.
        inflater.inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false means the menu is not changed on prepare.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.ic_share: {
                // Any exception while building URIs or starting the intent, such as a path outside
                // the FileProvider's configured roots or no app able to receive it, is caught and
                // reported with a toast.
                try {
                    if (photoAdapter.selectedPhotos != null && photoAdapter.selectedPhotos.size() > 0) {
                        Intent shareIntent = new Intent();
                        // All selected items go out in one send. EXTRA_STREAM carries the list of
                        // URIs.
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                        shareIntent.setType("image/jpeg");
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (PhotoItem photo : photoAdapter.selectedPhotos) {
                            File file = new File(photo.path);
                            Uri imageUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(photoAdapter.activity, photoAdapter.activity.getPackageName() +
                                        ".provider", file);
                            } else {
                                imageUri = Uri.fromFile(file);
                            }
                            // There is one URI per selected photo, in selection order; three
                            // selected photos give a three-element EXTRA_STREAM list.
                            uris.add(imageUri);
                        }
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        photoAdapter.activity.startActivity(shareIntent);
                    } else {
                        // A null or empty selection only shows a hint, and the bar stays open.
                        Toast.makeText(photoAdapter.activity, "Select Photos", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(photoAdapter.activity, "Fail to share, please try again...!", Toast.LENGTH_SHORT).show();
                }
                // True marks the click as handled even when sharing failed or nothing was
                // selected.
                return true;
            }
            case R.id.ic_delete: {
                if (photoAdapter.selectedPhotos != null && photoAdapter.selectedPhotos.size() > 0) {

                    AlertDialog.Builder alert = new AlertDialog.Builder(photoAdapter.activity)
                            .setTitle("Delete")
                            .setMessage("Are you sure want to delete it.")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Checked again on confirm, since the selection can change
                                    // while the dialog is open.
                                    if (photoAdapter.selectedPhotos != null && photoAdapter.selectedPhotos.size() > 0) {
                                        // The full list is passed as well. PhotoDeleteCallback
                                        // checks its size afterwards to decide on the empty view.
                                        new DeleteFilesTask(photoAdapter.activity, new PhotoDeleteCallback(photoAdapter),
                                                photoAdapter.selectedPhotos,photoAdapter.photos).execute();
                                    }
                                    // The dialog is dismissed whether or not the task started, so
                                    // a selection emptied meanwhile just closes the dialog.
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alert.show();
                } else {
                    Toast.makeText(photoAdapter.activity, "Select Photo for delete.", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case R.id.ic_selectall: {
                // Trace: with the flag true, a press selects all and sets the flag false; the next
                // press clears the selection and sets it true again.
                if (photoAdapter.selectAllPending) {
                    // Select all
                    photoAdapter.selectAllPending = false;
                    item.setIcon(photoAdapter.activity.getResources().getDrawable(R.drawable.ic_selectall));
                    // A null or empty photo list leaves the selection untouched, though the flag
                    // and icon have already flipped.
                    if (photoAdapter.photos != null && photoAdapter.photos.size() > 0) {
                        // A fresh list replaces the old one, so the earlier list object stays
                        // unchanged for anything still holding it.
                        photoAdapter.selectedPhotos = new ArrayList<>();
                        photoAdapter.selectedPhotos.clear();
                        // The selection holds the same PhotoItem objects as photos, so the
                        // contains check in onBindViewHolder matches them.
                        photoAdapter.selectedPhotos.addAll(photoAdapter.photos);
                        photoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Unselect all
                    photoAdapter.selectAllPending = true;
                    item.setIcon(photoAdapter.activity.getResources().getDrawable(R.drawable.ic_unselectall));
                    // With no selection list at all, only the flag and icon change: the bar is not
                    // finished and the rows are not redrawn.
                    if (photoAdapter.selectedPhotos != null) {
                        photoAdapter.selectedPhotos = new ArrayList<>();
                        photoAdapter.selectedPhotos.clear();
                        // Finishing here closes the bar, and onDestroyActionMode then turns
                        // selection mode off.
                        if (photoAdapter.actionMode != null)
                            photoAdapter.actionMode.finish();

                        // Every row is rebound against the now-empty selection, so no row stays
                        // marked.
                        photoAdapter.notifyDataSetChanged();
                    }
                }
                return true;
            }
            default:
                // Unknown ids return false, which tells the action mode the click was not handled
                // here.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // selectionMode is reset, and selectAllPending so that the next bar's first "select all"
        // press selects everything. selectedPhotos keeps its value until a long press or a delete
        // replaces it.
        photoAdapter.selectionMode = false;
        photoAdapter.selectAllPending = true;
    }
}
