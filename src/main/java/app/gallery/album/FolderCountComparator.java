/*
 * Orders FolderInfo entries by item count. "Ascending" in any letter case puts smaller counts
 * first, and any other value reverses the order, so counts 5 and 12 put 12 first.
 */
package app.gallery.album;

import android.annotation.SuppressLint;

import java.util.Comparator;

import photo.cleanup.FolderInfo;

public class FolderCountComparator implements Comparator {

    public final String order;


    public FolderCountComparator(FolderListAdapter folderListAdapter, String order) {
        this.order = order;
    }

    @SuppressLint("NewApi")
    @Override
    public int compare(Object first, Object second) {

        FolderInfo folderInfo1 = (FolderInfo) first;
        FolderInfo folderInfo2 = (FolderInfo) second;
        if (order.equalsIgnoreCase("Ascending")) {
            // Integer.compare avoids the overflow that subtracting the counts could hit.
            return Integer.compare(folderInfo1.count, folderInfo2.count);
        } else {
            return Integer.compare(folderInfo2.count, folderInfo1.count);
        }
    }
}
