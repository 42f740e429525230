/*
 * Runs the contextual action bar that a long press opens over the folder grid, reading and writing
 * the selection fields of the shared FolderListAdapter. The delete item asks for confirmation and
 * then hands the selected names and the static album map to DeleteFolderTask, together with a
 * FolderDeleteCallback. The select-all item switches between selecting every folder and clearing
 * the selection, and selectAllPending decides which way the next press goes. Closing the bar
 * resets the adapter to its unselected state.
 */
package app.gallery.album;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;

import com.ralvolia.dengeplay.R;

import photo.cleanup.DeleteFolderTask;

import java.util.ArrayList;
import java.util.Arrays;

public class FolderActionModeCallback implements ActionMode.Callback {
    /**
     * The adapter whose selection fields this callback reads and replaces. Its click listeners
     * share the same instance.
     */
    public final FolderListAdapter folderAdapter;

    public FolderActionModeCallback(FolderListAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.photoalbum_longpress_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the action mode that the menu was not changed, so the inflated
        // menu is kept as it is.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();

        // Both menu branches return true to mark the click as handled; any other item id falls
        // through to false.
        if (itemId == R.id.ic_delete) {
            if (folderAdapter.selectedFolders != null
                    && folderAdapter.selectedFolders.size() > 0) {

                new AlertDialog.Builder(folderAdapter.activity)
                        .setTitle("Delete")
                        .setMessage("Are you sure want to delete it.")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The selection is checked again because it can change while the
                                // dialog is open, for example when the bar is closed and
                                // onDestroyActionMode swaps in an empty list.
                                if (folderAdapter.selectedFolders != null
                                        && folderAdapter.selectedFolders.size() > 0) {
                                    // The task receives the adapter's live selection list rather
                                    // than a copy.
                                    new DeleteFolderTask(folderAdapter.activity,
                                            new FolderDeleteCallback(folderAdapter),
                                            folderAdapter.selectedFolders,
                                            FolderListAdapter.albumMap).execute();
                                }

                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                Toast.makeText(folderAdapter.activity,
                        "Select Album for delete.",
                        Toast.LENGTH_SHORT).show();
            }

            return true;

        } else if (itemId == R.id.ic_selectall) {
            // With three folders and the flag true, a press copies all three names into a new list
            // and sets the flag to false, so the next press clears them and sets it back to true.
            if (folderAdapter.selectAllPending
            ) {
                // Select all
                folderAdapter.selectAllPending = false;
                item.setIcon(folderAdapter.activity.getResources().getDrawable(R.drawable.ic_selectall));

                if (folderAdapter.folderNames != null
                        && folderAdapter.folderNames.length > 0) {
                    folderAdapter.selectedFolders = new ArrayList<>();
                    folderAdapter.selectedFolders.clear();
                    folderAdapter.selectedFolders.addAll(Arrays.asList(folderAdapter.folderNames));
                    folderAdapter.notifyDataSetChanged();
                }
            } else {
                // Unselect all
                folderAdapter.selectAllPending = true;
                item.setIcon(folderAdapter.activity.getResources().getDrawable(R.drawable.ic_unselectall));

                // Clearing also finishes the bar, which runs onDestroyActionMode and resets the
                // selection once more.
                if (folderAdapter.selectedFolders != null) {
                    folderAdapter.selectedFolders = new ArrayList<>();
                    folderAdapter.selectedFolders.clear();
                    if (FolderListAdapter.actionMode != null) {
                        FolderListAdapter.actionMode.finish();
                    }
                    folderAdapter.notifyDataSetChanged();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // A fresh list replaces the old one, so anything still holding the previous list keeps its
        // contents.
        folderAdapter.selectedFolders = new ArrayList<>();
        folderAdapter.selectionMode = false;
        // The next bar's first "select all" press selects everything again.
        folderAdapter.selectAllPending = true;
        FolderListAdapter.actionMode = null;
        // Redraws the grid so every overlay is hidden for the now empty selection.
        folderAdapter.notifyDataSetChanged();
    }
}
