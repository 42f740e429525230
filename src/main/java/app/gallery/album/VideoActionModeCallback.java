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

public class VideoActionModeCallback implements ActionMode.Callback {
    /**
     * Adapter whose selection fields this callback changes; it creates this callback and passes
     * itself in.
     */
    public final VideoAlbumAdapter adapter;

    public VideoActionModeCallback(VideoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Uses the same menu resource as the photo bar; returning true lets the bar appear.
        actionMode.getMenuInflater().inflate(R.menu.inner_photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // False signals the menu is unchanged; icons are swapped on the clicked item directly.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.ic_delete:
                // With nothing selected, only a hint toast is shown.
                if (adapter.selectedVideos != null && adapter.selectedVideos.size() > 0) {
                    new AlertDialog.Builder(this.adapter.activity)
                            .setTitle("Delete")
                            .setMessage("Are you sure want to delete it.")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                // Re-checked when Yes is pressed, since the selection field may
                                // have been emptied while the dialog was open.
                                if (adapter.selectedVideos != null && adapter.selectedVideos.size() > 0) {
                                    // The task receives the selection and the whole video list;
                                    // the listener resets selection and rebinds the grid
                                    // afterwards.
                                    new DeleteFilesTask(adapter.activity, new VideoDeleteListener(adapter), adapter.selectedVideos, VideoAlbumAdapter.videos).execute();
                                }
                                dialog.dismiss();
                            })
                            .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    Toast.makeText(this.adapter.activity, "Select Photo for delete.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.ic_selectall:
                // Alternates on each press: the first press selects all, the next clears. Only
                // selectAllPending holds this state.
                if (adapter.selectAllPending) {
                    adapter.selectAllPending = false;
                    menuItem.setIcon(adapter.activity.getResources().getDrawable(R.drawable.ic_selectall));
                    // select every video of the album
                    if (VideoAlbumAdapter.videos != null && VideoAlbumAdapter.videos.size() > 0) {
                        // A separate list is filled, so removing items from the selection later
                        // does not touch the album's videos.
                        adapter.selectedVideos = new ArrayList<>();
                        adapter.selectedVideos.clear();
                        adapter.selectedVideos.addAll(VideoAlbumAdapter.videos);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    adapter.selectAllPending = true;
                    menuItem.setIcon(adapter.activity.getResources().getDrawable(R.drawable.ic_unselectall));
                    // clearSelection finishes the open bar, so this press also closes it and
                    // triggers onDestroyActionMode.
                    adapter.clearSelection();
                }
                return true;
            case R.id.ic_share:
                if (adapter.selectedVideos != null && adapter.selectedVideos.size() > 0) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                    // The MIME wildcard lets receivers accept any video format.
                    shareIntent.setType("video/*");
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (PhotoItem video : adapter.selectedVideos) {
                        File file = new File(video.path);
                        // On Android N and later a FileProvider content URI under the package name
                        // plus ".provider" replaces a plain file URI, which other apps would be
                        // refused.
                        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".provider", file) : Uri.fromFile(file);
                        uris.add(uri);
                    }
                    // All URIs go in one EXTRA_STREAM list, as ACTION_SEND_MULTIPLE expects.
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    adapter.activity.startActivity(shareIntent);
                } else {
                    Toast.makeText(this.adapter.activity, "Select Photos", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                // Items not handled here return false so the framework can handle them elsewhere.
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs on every close of the bar, whether by back, clearSelection, an emptied selection or
        // a new long press.
        this.adapter.selectionMode = false;
        // The next bar's first "select all" press selects everything again.
        this.adapter.selectAllPending = true;
        this.adapter.clearSelection();
        // Nulled so later code sees that no bar is open.
        VideoAlbumAdapter.actionMode = null;
    }
}
