/*
 * Gives DeleteFolderTask a listener that is bound to the folder adapter whose selection is being
 * deleted.
 */
package app.gallery.album;

import photo.cleanup.DeleteFolderTask;

public class FolderDeleteCallback implements DeleteFolderTask.Listener {
    public final FolderListAdapter folderAdapter;

    public FolderDeleteCallback(FolderListAdapter folderAdapter) {
        this.folderAdapter = folderAdapter;
    }
}
