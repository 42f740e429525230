/*
 * Orders folder names by String.compareTo, which is case-sensitive and puts uppercase letters
 * before lowercase.
 */
package app.gallery.album;

import java.util.Comparator;

public class FolderNameComparator implements Comparator {

    public FolderNameComparator(FolderListAdapter folderListAdapter) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((String) first).compareTo((String) second);
    }
}
