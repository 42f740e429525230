package app.gallery.album;

import java.util.Comparator;

public class FolderNameComparator implements Comparator {

    public FolderNameComparator(FolderListAdapter folderListAdapter) {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Plain String order, so uppercase names sort before lowercase ones.
        return ((String) obj1).compareTo((String) obj2);
    }
}
