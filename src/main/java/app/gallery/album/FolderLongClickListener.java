package app.gallery.album;

import android.view.View;

import com.ralvolia.dengeplay.gallery.activitys.MainActivity;

import java.util.ArrayList;

public class FolderLongClickListener implements View.OnLongClickListener {
    public final FolderListAdapter folderAdapter;
    public final FolderListAdapter.FolderViewHolder holder;
    public final int position;

    public FolderLongClickListener(FolderListAdapter folderAdapter, FolderListAdapter.FolderViewHolder holder, int position) {
        this.folderAdapter = folderAdapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press always starts a fresh selection holding only this folder, so earlier picks
        // are dropped. An open bar is closed first, so its destroy hook clears the old selection
        // and not the new one.
        if (folderAdapter.actionMode != null) folderAdapter.actionMode.finish();
        folderAdapter.selectedFolders = new ArrayList<>();
        folderAdapter.selectedFolders.clear();
        folderAdapter.toggleSelection(holder, position);
        folderAdapter.selectionMode = true;
        // Requires the adapter's activity to be a MainActivity, or the cast fails.
        folderAdapter.actionMode = ((MainActivity) folderAdapter.activity).startSupportActionMode(folderAdapter.actionModeCallback);
        return true;
    }
}
